/*
 * Builds a refund-application request for one order: the caller's single argument becomes the
 * bizOrderId parameter, and the reply is read as a plain String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 申请退款
 */

public class RefundApplyTask extends TokenNetTask<String> {

    public RefundApplyTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Only params[0] is read, so calling without any argument throws
        // ArrayIndexOutOfBoundsException.
        put("bizOrderId",params[0]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/order/apply-refund";
    }
}
