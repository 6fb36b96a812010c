/*
 * Fetches one page of collected items of a given type through TokenNetTask, typed as
 * CollectForPage.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.CollectForPage;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class CollectListTask extends TokenNetTask<CollectForPage> {
    public CollectListTask(LoadingCallBack<CollectForPage> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<CollectForPage> getEntityClass() {
        return CollectForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // pageSize is fixed from C.PAGE_SIZE; params[0] is the page number and params[1] the type,
        // so ("1","2") asks for page 1 of type 2.
        put("pageSize", C.PAGE_SIZE);
        put("pageNumber", params[0]);
        put("type", params[1]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/profile/collect";    // 收藏列表
    }
}
