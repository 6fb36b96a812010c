/*
 * Fetches buyer information for an order item through TokenNetTask, typed as BuyerInfo.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.BuyerInfo;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class BuyerInfoTask extends TokenNetTask<BuyerInfo> {
    public BuyerInfoTask(LoadingCallBack<BuyerInfo> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<BuyerInfo> getEntityClass() {
        return BuyerInfo.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params[0] is the item id and the only value read; extra params are ignored, and an empty
        // array throws ArrayIndexOutOfBoundsException.
        put("itemId", params[0]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/order/buyer-info";
    }
}
