/*
 * Fetches one item's detail, parsed into GoodsDetailEntity, through TokenNetTask. The item id
 * comes from the caller and the user id comes from LoginBiz.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.GoodsDetailEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 详情获取
 */
public class GoodsDetailTask extends TokenNetTask<GoodsDetailEntity> {

    public GoodsDetailTask(LoadingCallBack<GoodsDetailEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<GoodsDetailEntity> getEntityClass() {
        return GoodsDetailEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        put("itemId", params[0]);
        // Reads the user id from LoginBiz when the parameters are set up, not when the task is
        // built. Concatenating with an empty string turns it into text whatever its type.
        put("userId", "" + LoginBiz.get().getUserId());

    }

    @Override
    protected String getApi() {

        return "http://api.service.example/v1/item/detail";
    }
}
