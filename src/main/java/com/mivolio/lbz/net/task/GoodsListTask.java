/*
 * Requests one page of the item list by POST through BaseNetTask and parses it into GoodsForPage.
 * Paging, condition and category come from the caller. Login token, city code and university are
 * read from LoginBiz during setup.
 */
package com.mivolio.lbz.net.task;

import android.text.TextUtils;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.GoodsForPage;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class GoodsListTask extends BaseNetTask<GoodsForPage> {

    public GoodsListTask(LoadingCallBack<GoodsForPage> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<GoodsForPage> getEntityClass() {
        return GoodsForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        put("pageSize", C.PAGE_SIZE);
        // params needs at least three entries, in this order: page number, condition, category id.
        put("pageNumber", params[0]);
        put("condition", params[1]);
        put("categoryId", params[2]);
        LoginBiz loginBiz = LoginBiz.get();
        // The token is added only when LoginBiz reports a login, so a request without a login
        // carries no token key at all.
        if (loginBiz.isLogin()) {
            put("token", loginBiz.getTokenBase64());
        }
        // A null or empty city code leaves the cityCode key out instead of sending a blank value.
        if (!TextUtils.isEmpty(loginBiz.getCityCode())) {
            put("cityCode", loginBiz.getCityCode());
        }
        // Unlike token and cityCode, this key is always put, with whatever LoginBiz holds.
        put("positionUniversityId", loginBiz.getsCode());
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/item/list";
    }


}
