/*
 * Fetches one page of a given user's entries by POST, without a token, parsed into
 * PersonalIsssueForPage.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.PersonalIsssueForPage;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class PersonalIssueTask extends BaseNetTask<PersonalIsssueForPage> {

    public PersonalIssueTask(LoadingCallBack<PersonalIsssueForPage> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<PersonalIsssueForPage> getEntityClass() {
        return PersonalIsssueForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        // Needs three params: page number, user id and type. The page size is fixed and no login
        // state is read, so the request depends only on the ids passed in.
        put("pageSize", C.PAGE_SIZE);
        put("pageNumber", params[0]);
        put("userId", params[1]);
        put("type", params[2]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/personal/list";
    }

}
