package com.mivolio.lbz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.common.wxpay.WXInfo;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信登录回调: the WeChat SDK starts it with its answer; the code goes to SignInActivity's receiver.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXAPIFactory.createWXAPI(this, WXInfo.APP_ID).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * A refused or cancelled sign-in has no code, which the receiver shows as a failure.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            sendBroadcast(new Intent(C.ACTION_WXLOGIN_NAME).putExtra("code", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
