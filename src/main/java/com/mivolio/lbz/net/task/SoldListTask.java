/*
 * Fetches one page of the user's sold-item records, filtered by a status argument, and parses the
 * reply into SoldForPage.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.SoldForPage;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 卖出记录列表
 */

public class SoldListTask extends TokenNetTask<SoldForPage> {

    public SoldListTask(LoadingCallBack<SoldForPage> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<SoldForPage> getEntityClass() {
        return SoldForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // pageSize is a shared constant, while params[0] is the page number and params[1] the
        // status filter, both passed through unchanged.
        put("pageSize", C.PAGE_SIZE);
        put("pageNumber", params[0]);
        put("status", params[1]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/profile/sold";
    }

}
