/*
 * Sends a confirm-goods request for one business order id through TokenNetTask, with a String
 * reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class ConfirmGoodsTask extends TokenNetTask<String> {
    public ConfirmGoodsTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params[0] is the order id; EvaluateTask uses the same bizOrderId key.
        put("bizOrderId", params[0]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/order/confirm-goods";
    }
}
