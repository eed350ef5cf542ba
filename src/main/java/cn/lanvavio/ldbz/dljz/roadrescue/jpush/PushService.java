/*
 * Registers the current user as the JPush alias by routing each request through a Handler.
 * setAliasAndTags posts a message, handleMessage makes the JPush call with no tags, and the
 * callback logs the result. A timeout result (code 6002) re-posts the same alias after 60 seconds,
 * so retries continue until a different code arrives or the context is gone.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.lanvavio.ldbz.dljz.roadrescue.App;

import java.lang.ref.WeakReference;
import java.util.Set;

public class PushService {
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * object, so PushService must be constructed on a thread that has one, such as the main
     * thread.
     */
    private final Handler mHandler = new Handler() {
        @Override public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // If the weakly held context has been collected, the message is dropped and no
                    // further retry is scheduled.
                    Context context = wContext.get();
                    if (null != context) {
                        JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
                    }
                    break;
                default:
                    break;
            }
        }

    };
    private WeakReference<Context> wContext;

    public PushService(Context context) {
        this.wContext = new WeakReference<>(context);
    }

    /**
     * The handler reads this callback only when a message is handled, after construction has
     * finished, so declaring it below the handler does no harm.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(App.TAG, logs);
                    break;
                case 6002:
                    // timeout: retry after 60 seconds
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(App.TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60 * 1000);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.i(App.TAG, logs);
                    break;
            }
        }

    };

    public void setAliasAndTags(String thisUserId) { mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, thisUserId)); }
}
