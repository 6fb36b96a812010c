/*
 * Fetches the coupon list through TokenNetTask and types the response as CouponEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.CouponEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class CouponTask extends TokenNetTask<CouponEntity> {
    public CouponTask(LoadingCallBack<CouponEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<CouponEntity> getEntityClass() {
        return CouponEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/coupon/list";
    }
}
