package com.valmelia.housekeeping.merchant.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmelia.housekeeping.merchant.App;

/**
 * 微信开放平台（登录授权、微信支付）
 */
public class WechatUtils {

    /**
     * 微信开放平台 AppID. The code carries no AppID of its own, so this is a placeholder: put the
     * app's registered id here. (A pay request carries the id the server sends with it.)
     */
    public static final String APP_ID = "wx0000000000000000";

    private static IWXAPI wxApi;

    /**
     * The WeChat API, registered with WeChat under APP_ID on first use.
     */
    public static synchronized IWXAPI getWechatApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(App.getApp(), APP_ID, true);
            wxApi.registerApp(APP_ID);
        }
        return wxApi;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeiXinAppInstall() {
        return getWechatApi().isWXAppInstalled();
    }
}
