/*
 * Shares one fixed web page, whose address, title and description are constants, to WeChat through
 * the OpenSDK, and routes WeChat's reply to a single listener. An instance wraps an IWXAPI created
 * with the app id. register should run before share, and unregister both detaches the app and
 * drops the listener. The listener is static, so every instance and the static onResp share it;
 * this lets a reply that arrives in another component reach the screen that started the share.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.share.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 通过微信分享本应用的链接
 */
public class WXShare {
    public static final String APP_ID = "wx5f3c9d1e8a7b2046";
    private static final String SHARE_URL = "https://portal.example:18000/";
    private static final String SHARE_TITLE = "道路交通事故社会救助基金";
    private static final String SHARE_DESCRIPTION = "救助申请、进度查询、政策资讯，尽在掌握";

    private final IWXAPI api;
    /**
     * Static so that onResp can reach it without an instance; the latest setListener call applies
     * to all instances.
     */
    private static OnResponseListener listener;

    public WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
    }

    public void register() {
        api.registerApp(APP_ID);
    }

    public void unregister() {
        api.unregisterApp();
        listener = null;
    }

    public void setListener(OnResponseListener listener) {
        WXShare.listener = listener;
    }

    /**
     * 微信返回的分享结果，由 wxapi.WXEntryActivity 转来
     */
    public static void onResp(BaseResp resp) {
        if (listener == null) { // no share dialog is open any more
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onFail(resp.errStr != null ? resp.errStr : "分享失败");
        }
    }

    /**
     * @param scene SendMessageToWX.Req.WXSceneSession（好友）或 WXSceneTimeline（朋友圈）
     */
    public void share(int scene) {
        // This failure and a failed sendReq are reported straight to the listener, so setListener
        // must be called before share.
        if (!api.isWXAppInstalled()) {
            listener.onFail("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = SHARE_URL;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = SHARE_TITLE;
        message.description = SHARE_DESCRIPTION;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        if (!api.sendReq(req)) {
            listener.onFail("分享失败");
        }
    }
}
