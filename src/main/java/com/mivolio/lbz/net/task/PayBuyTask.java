/*
 * Places an order for an item through TokenNetTask, sending quantity, total, address, coupon and
 * payment choice, and parses the result into BuyEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.BuyEntity;
import com.mivolio.lbz.net.ClientType;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class PayBuyTask extends TokenNetTask<BuyEntity> {

    public PayBuyTask(LoadingCallBack<BuyEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<BuyEntity> getEntityClass() {
        return BuyEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Six params in order: itemId, quantity, total, addressId, couponId, payment. The total is
        // sent as the caller gives it, not computed here.
        put("itemId", params[0]);
        put("quantity", params[1]);
        put("total", params[2]);
        put("addressId", params[3]);
        put("couponId", params[4]);
        put("payment", params[5]);
        put("clientType", ClientType.TYPE_ANDROID);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/order/buy";
    }
}
