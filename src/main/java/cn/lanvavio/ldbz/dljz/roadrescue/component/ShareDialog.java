/*
 * Shows a bottom-anchored, full-width dialog with two share targets. Each target closes the dialog
 * and then calls wxShare.share with either the session scene or the timeline scene. The
 * constructor registers a listener on the given WXShare that shows a toast for success, for
 * failure (with the given message) and for cancel.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.share.wx.OnResponseListener;
import cn.lanvavio.ldbz.dljz.roadrescue.share.wx.WXShare;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享对话框：微信好友、微信朋友圈
 */
public class ShareDialog extends Dialog {

    private final WXShare wxShare;

    public ShareDialog(Context context, WXShare wxShare) {
        super(context);
        this.wxShare = wxShare;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        // The window is adjusted after setContentView so that it sits at the bottom and spans the
        // screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding runs after setContentView, so the layout's views exist when ButterKnife looks
        // them up.
        ButterKnife.bind(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                toast("分享成功");
            }

            @Override
            public void onFail(String msg) {
                // Shows whatever failure text the share code passes in.
                toast(msg);
            }

            @Override
            public void onCancel() {
                toast("分享已取消");
            }
        });
    }

    public void showWx1() {
        // Closes the dialog before the share call, so it is not left open behind the share screen.
        dismiss();
        wxShare.share(SendMessageToWX.Req.WXSceneSession);
    }

    public void showWx2() {
        dismiss();
        wxShare.share(SendMessageToWX.Req.WXSceneTimeline);
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
