/*
 * Sends the chosen province, city and university as a POST through BaseNetTask, attaching a token
 * only for a logged-in user; the reply is typed as String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AddLocationTask extends BaseNetTask<String> {
    public AddLocationTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params must hold province code, city code and university id, in that order.
        put("provinceCode", params[0]);
        put("cityCode", params[1]);
        put("universityId", params[2]);

        LoginBiz loginService = LoginBiz.get();
        // When isLogin() is false, the request carries only the three location fields.
        if(loginService.isLogin()){
            put("token", loginService.getTokenBase64());
        }
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/index/position";
    }
}
