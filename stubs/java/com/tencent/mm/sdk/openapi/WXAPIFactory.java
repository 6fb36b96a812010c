// Plain stand-in for the WeChat SDK (sign-in and billing are not rebuilt): every request is answered as a user who cancels it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_resp_errcode";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    private static final String EXTRA_PAY = "_wxapi_pay_resp";

    private WXAPIFactory() {
    }

    /**
     * The appId is ignored here; the WeChat SDK keeps it for the requests it sends.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext());
    }

    /**
     * As WeChat would, answers by starting the app's entry activity: wxapi.WXPayEntryActivity for
     * a payment, wxapi.WXEntryActivity otherwise, with errCode ERR_USER_CANCEL.
     */
    private static class StandInApi implements IWXAPI {

        private final Context mContext;

        StandInApi(Context context) {
            this.mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Registers nothing and always answers true, unlike the WeChat SDK, which registers
            // the app with WeChat.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            boolean pay = req instanceof PayReq;
            Intent intent = new Intent().setClassName(mContext, mContext.getPackageName() + ".wxapi."
                    + (pay ? "WXPayEntryActivity" : "WXEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            intent.putExtra(EXTRA_PAY, pay);
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            }
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp;
            if (intent.getBooleanExtra(EXTRA_PAY, false)) {
                resp = new BaseResp();
            } else {
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.state = intent.getStringExtra(EXTRA_STATE);
                resp = authResp;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }
    }
}
