package com.valmelia.housekeeping.merchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valmelia.housekeeping.merchant.event.EventWechatRespResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页（登录授权）：WeChat opens it with the result of a SendAuth request. A granted
 * authorization is posted as a sticky EventWechatRespResult carrying the auth code (the settings
 * screen binds the account with it); the page then closes. It has no UI.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Not a WeChat callback: nothing to hand on.
        if (!WechatUtils.getWechatApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied or cancelled authorizations post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().postSticky(new EventWechatRespResult(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
