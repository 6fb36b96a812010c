/*
 * Requests the ranking list filtered by popularity time and range into RedBangEntity, using the
 * same endpoint as MarketBangTask.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.RedBangEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 邦商圈推荐和热卖
 */
public class RedBangTask extends TokenNetTask<RedBangEntity> {

    public RedBangTask(LoadingCallBack<RedBangEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<RedBangEntity> getEntityClass() {
        return RedBangEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        // This mirrors MarketBangTask: popularityTime takes params[0] and salesTime is sent empty,
        // with params[1] as the range in both.
        put("popularityTime", params[0]);
        put("salesTime", "");
        put("range", params[1]);
    }

    @Override
    protected String getApi() {
        return "https://api.service.example/v1/redList";
    }
}
