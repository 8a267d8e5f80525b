package com.valmelia.housekeeping.merchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页：WeChat opens it with the result of a PayReq. The result goes to the paying
 * screen as the app-internal broadcast ACTION_WX_PAY_CALLBACK with the boolean extra "status"
 * (true = paid); the page then closes. It has no UI.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String ACTION_WX_PAY_CALLBACK = "com.valmelia.housekeeping.merchant.action.WX_PAY_CALLBACK";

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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(ACTION_WX_PAY_CALLBACK);
            intent.putExtra("status", resp.errCode == BaseResp.ErrCode.ERR_OK);
            // The paying screen's receiver is not exported, so the broadcast stays in this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        finish();
    }
}
