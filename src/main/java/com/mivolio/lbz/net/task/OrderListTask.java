/*
 * Fetches one page of purchased orders, filtered by status, as PurchasedForPage through
 * TokenNetTask.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.PurchasedForPage;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class OrderListTask extends TokenNetTask<PurchasedForPage> {

    public OrderListTask(LoadingCallBack<PurchasedForPage> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<PurchasedForPage> getEntityClass() {
        return PurchasedForPage.class;
    }


    @Override
    protected void onSetupParams(String... params) {

        // The page size is fixed. params[0] is the page number and params[1] the status filter,
        // both passed as given.
        put("pageSize", C.PAGE_SIZE);
        put("pageNumber", params[0]);
        put("status", params[1]);

    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/profile/purchased";
    }
}
