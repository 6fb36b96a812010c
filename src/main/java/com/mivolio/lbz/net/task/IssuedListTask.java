/*
 * Fetches one page of released listings as IssuedForPage through TokenNetTask, using a fixed page
 * size plus a page number and category from the caller.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.IssuedForPage;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class IssuedListTask extends TokenNetTask<IssuedForPage> {

    public IssuedListTask(LoadingCallBack<IssuedForPage> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<IssuedForPage> getEntityClass() {
        return IssuedForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        put("pageSize", C.PAGE_SIZE);
        // params[0] is the page number and params[1] the category id. Both pass through as given,
        // with no checks.
        put("pageNumber", params[0]);
        put("categoryId", params[1]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/released/list";
    }


}
