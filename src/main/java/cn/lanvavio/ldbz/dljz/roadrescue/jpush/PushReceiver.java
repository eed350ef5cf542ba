/*
 * Receives JPush broadcasts and branches on the intent action. A registration ID or an incoming
 * notification is only logged. A custom message is logged and then stored through receivingMsg. An
 * opened notification is passed to openNotification. Every branch runs inside one try block, so a
 * failure such as a null extras bundle is logged instead of escaping onReceive.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Message;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.DateUtil;

public class PushReceiver extends BroadcastReceiver {
    private NotificationManager nm;

    @Override public void onReceive(Context context, Intent intent) {
        // The notification manager is looked up only on the first broadcast this instance handles,
        // and is kept in the field afterwards.
        if (null == nm) { nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); }
        Bundle bundle       = intent.getExtras();
        try {
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.i(App.TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.i(App.TAG, "收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                receivingMsg(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.i(App.TAG, "收到了通知");
                String extras = bundle.getString(JPushInterface.EXTRA_ALERT);
                Log.i(App.TAG, "extras : " + extras);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.i(App.TAG, "用户点击打开了通知");
                openNotification(context, bundle);
            } else {
                Log.i(App.TAG, "Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(App.TAG, e.toString());
        }
    }

    /**
     * Builds a Message stamped with the time of receipt from DateUtil rather than any time carried
     * by the push, then hands it to App.saveMessage. A missing title or message key leaves that
     * field null.
     */
    private void receivingMsg(Context context, Bundle bundle) {
        Message message = new Message();
        message.setDate(DateUtil.getDateTime());
        message.setMsgContent(bundle.getString(JPushInterface.EXTRA_MESSAGE));
        message.setTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
        App.saveMessage(message);
    }

    private void openNotification(Context context, Bundle bundle) {
    }
}
