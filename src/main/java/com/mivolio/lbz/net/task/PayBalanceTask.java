/*
 * Pays an order by sending its order number through TokenNetTask and returns the raw String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * Description:支付-钱包支付-支付余额
 */
public class PayBalanceTask extends TokenNetTask<String> {


    public PayBalanceTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params[0] must be the order number; no other payment data is sent.
        put("orderNo", params[0]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/pay/balance-pay";
    }

}
