/*
 * Fetches the regions under a parent region code by POST, without a token, parsed into
 * IssueCityList.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.IssueCityList;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * Description:获取发布处所在地市
 */
public class ObtainIssueCityTask extends BaseNetTask<IssueCityList> {


    public ObtainIssueCityTask(LoadingCallBack<IssueCityList> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<IssueCityList> getEntityClass() {
        return IssueCityList.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The parent code goes in params[0]. ObtainIssueSchoolTask sends the same key, code, to a
        // different endpoint.
        put("code", params[0]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/region/findRegionByParentCode";
    }

}
