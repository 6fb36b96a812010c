package com.mivolio.lbz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.common.wxpay.WXInfo;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: the WeChat SDK starts it with the payment's result; its code (0 paid, -1 failed,
 * -2 cancelled) goes to the paying screens' receivers.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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

    @Override
    public void onResp(BaseResp resp) {
        sendBroadcast(new Intent(C.ACTION_WXPAY_NAME).putExtra("code", resp.errCode));
        finish();
    }
}
