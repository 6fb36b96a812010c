/*
 * Fetches the universities in a city by POST, without a token, parsed into IssueSchoolList.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.IssueSchoolList;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 发布地址，选择学校
 */
public class ObtainIssueSchoolTask extends BaseNetTask<IssueSchoolList> {

    public ObtainIssueSchoolTask(LoadingCallBack<IssueSchoolList> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<IssueSchoolList> getEntityClass() {
        return IssueSchoolList.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params[0] is the city code, sent under the same key, code, that ObtainIssueCityTask uses
        // for its parent region code.
        put("code", params[0]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/region/findUniversityInCity";
    }
}
