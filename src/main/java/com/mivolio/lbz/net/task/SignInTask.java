/*
 * Logs in with mobile and password through a POST request and parses the reply into SignInData.
 * Before the request is sent, it reads the device's terminal ID, records it on LoginBiz and adds
 * it to the parameters.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.SignInData;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.utils.AppUtils;
import com.mivolio.lbz.utils.CodeUtils;
import com.mivolio.lbz.utils.UIUtils;

/**
 * @des 登录
 */

public class SignInTask extends BaseNetTask<SignInData> {

    public SignInTask(LoadingCallBack<SignInData> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<SignInData> getEntityClass() {
        return SignInData.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        String deviceId = AppUtils.getTerminalID(UIUtils.getContext());//设备号
        // This runs during parameter setup, before any reply arrives, so the device ID stays
        // stored on LoginBiz whatever the login result.
        LoginBiz.get().setDeviceId(deviceId);
        put("deviceId",deviceId);
        put("mobile",params[0]);
        // params must be mobile, raw password and clientId in that order, and the password is
        // passed through CodeUtils.md5 before being put.
        put("password",CodeUtils.md5(params[1]));
        put("clientId", params[2]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/login/token";
    }
}
