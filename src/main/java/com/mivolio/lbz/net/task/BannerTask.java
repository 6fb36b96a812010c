/*
 * Fetches banners as a POST through BaseNetTask, typed as BannerEntity; unlike AddLocationTask, it
 * puts no token itself.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.BannerEntity;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class BannerTask extends BaseNetTask<BannerEntity> {
    public BannerTask(LoadingCallBack<BannerEntity> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<BannerEntity> getEntityClass() {
        return BannerEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
    }


    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/banner";
    }
}
