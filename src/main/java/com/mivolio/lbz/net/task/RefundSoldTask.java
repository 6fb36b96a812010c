/*
 * Sends the seller's consent to refund one order, keyed by the bizOrderId given as the first
 * argument, with the reply parsed as a String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 卖家同意退款
 */

public class RefundSoldTask extends TokenNetTask<String> {

    public RefundSoldTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Extra arguments are ignored, and an empty params array throws
        // ArrayIndexOutOfBoundsException here.
        put("bizOrderId", params[0]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/order/refund";
    }

}
