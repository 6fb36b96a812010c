/*
 * Runs a paged search as a POST request and parses the reply into SearchForPage. Five positional
 * arguments supply the page number, service type, area, gender and keyword. The token is attached
 * only when LoginBiz reports a logged-in user, so a signed-out search is sent without it.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.SearchForPage;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 搜索
 */

public class SearchTask extends BaseNetTask<SearchForPage> {

    public SearchTask(LoadingCallBack<SearchForPage> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<SearchForPage> getEntityClass() {
        return SearchForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The page size is fixed by a constant rather than taken from params.
        put("pageSize", C.PAGE_SIZE);
        put("pageNumber", params[0]);
        put("serviceType",params[1]);
        put("area", params[2]);
        put("gender", params[3]);
        put("keyword", params[4]);
        LoginBiz login = LoginBiz.get();
        // The token is sent in the form returned by getTokenBase64, and when not logged in the
        // token key is left out.
        if (login.isLogin()) {
            put("token", login.getTokenBase64());
        }
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/search";
    }

}
