/*
 * Sends the buyer's confirmation that an order was taken away, identified by the bizOrderId in the
 * first argument, and reads the reply as a String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 买家确认带走
 */

public class TackOrderTask extends TokenNetTask<String> {

    public TackOrderTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Only params[0] is used, and an empty params array throws ArrayIndexOutOfBoundsException.
        put("bizOrderId", params[0]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/order/tack-order";
    }

}
