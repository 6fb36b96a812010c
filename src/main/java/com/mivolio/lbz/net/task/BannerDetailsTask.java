/*
 * Fetches one activity's banner details by id as a POST through BaseNetTask, typed as
 * BannerDetailsEntity; unlike AddLocationTask, it puts no token itself.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.BannerDetailsEntity;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class BannerDetailsTask extends BaseNetTask<BannerDetailsEntity> {
    public BannerDetailsTask(LoadingCallBack<BannerDetailsEntity> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<BannerDetailsEntity> getEntityClass() {
        return BannerDetailsEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params[0] is the activity id; an empty params array throws
        // ArrayIndexOutOfBoundsException.
        put("activityId",params[0]);
    }


    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/getActivity";
    }
}
