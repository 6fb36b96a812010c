/*
 * Requests one page of profile activities through TokenNetTask and types the response as
 * MeActivityForPage.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.MeActivityForPage;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class ActivityListTask extends TokenNetTask<MeActivityForPage> {
    public ActivityListTask(LoadingCallBack<MeActivityForPage> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<MeActivityForPage> getEntityClass() {
        return MeActivityForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        put("pageNumber", params[0]);
        put("pageSize", C.PAGE_SIZE);
        put("type", params[1]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/profile/activity";
    }
}
