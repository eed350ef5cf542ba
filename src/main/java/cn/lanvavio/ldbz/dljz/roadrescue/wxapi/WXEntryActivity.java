/*
 * Receives the WeChat SDK callback intent and passes each response to WXShare.onResp. It finishes
 * right away, so it shows no screen of its own. Requests from WeChat are ignored.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.lanvavio.ldbz.dljz.roadrescue.share.wx.WXShare;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 接收微信返回的分享结果
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WXShare.APP_ID, false).handleIntent(getIntent(), this);
        // Finishing right after dispatch leaves the user on the screen that started the share.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WXShare.onResp(resp);
    }
}
