/*
 * Loads one page of shared posts as a POST request and parses the reply into ShareForPage. It
 * sends the page number and condition from the caller plus location values read from LoginBiz.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.ShareForPage;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 分享列表
 */
public class ShareListTask extends BaseNetTask<ShareForPage> {

    public ShareListTask(LoadingCallBack<ShareForPage> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<ShareForPage> getEntityClass() {
        return ShareForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        put("pageSize", C.PAGE_SIZE);
        put("pageNumber", params[0]);
        put("condition",params[1]);
        LoginBiz login = LoginBiz.get();
        // Here the plain getToken value is added, and only for a logged-in user.
        if (login.isLogin()){
            put("token",login.getToken());
        }
        // cityCode and positionUniversityId are put on every call, logged in or not, because they
        // sit outside the isLogin check.
        put("cityCode",login.getCityCode());
        put("positionUniversityId",login.getsCode());
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/share/list";
    }

}
