/*
 * Places a WeChat Pay order for the amount given as the first argument, adds fixed payment and
 * client-type values, and parses the reply into WXPayOrderEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.WXPayOrderEntity;
import com.mivolio.lbz.net.ClientType;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 微信支付统一下单接口
 */

public class WXPayOrderTask extends TokenNetTask<WXPayOrderEntity> {

    public WXPayOrderTask(LoadingCallBack<WXPayOrderEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<WXPayOrderEntity> getEntityClass() {
        return WXPayOrderEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        put("amount",params[0]);
        // payment is always the literal "2" and clientType is ClientType.TYPE_ANDROID, so only the
        // amount comes from the caller.
        put("payment","2");
        put("clientType", ClientType.TYPE_ANDROID);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/charge/wx-pay";
    }
}
