/*
 * Starts WeChat or QQ sign-in through their SDKs. wxLogin registers the app and sends an
 * authorization request whose reply arrives outside this class. qqLogin creates a Tencent
 * instance, starts login only when no valid session exists, and returns the instance.
 */
package com.mivolio.lbz.utils;

import android.app.Activity;
import android.content.Context;

import com.mivolio.lbz.common.wxpay.WXInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 第三方登录工具类
 */
public class PartyLoginUtils {

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    /**
     * 微信登录
     */
    public static void wxLogin(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WXInfo.APP_ID);
        wxapi.registerApp(WXInfo.APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests user-profile access; state is echoed back in the reply.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxapi.sendReq(req);
    }

    /**
     * 调用QQ登录
     *
     * @param act 调用登录的activity
     */
    public static Tencent qqLogin(Activity act, IUiListener listener) {
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, act.getApplicationContext());
        // With a valid session no login opens, so listener gets no callback here.
        if (!tencent.isSessionValid()) {
            tencent.login(act, "", listener);
        }
        return tencent;
    }


}
