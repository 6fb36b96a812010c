/*
 * Registers a new account through a POST request and parses the reply into SignUpData. Besides
 * four positional arguments, it adds a fixed registerFrom value and the device's terminal ID.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.SignUpData;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.utils.AppUtils;
import com.mivolio.lbz.utils.CodeUtils;
import com.mivolio.lbz.utils.UIUtils;

/**
 * @des 注册
 */

public class SignUpTask extends BaseNetTask<SignUpData> {

    public SignUpTask(LoadingCallBack<SignUpData> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<SignUpData> getEntityClass() {
        return SignUpData.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // registerFrom is always the literal "2", whatever the caller passes.
        put("registerFrom", "2");
        // Unlike SignInTask, the device ID is only sent here and is not stored on LoginBiz.
        String deviceId = AppUtils.getTerminalID(UIUtils.getContext());//设备号
        put("deviceId", deviceId);
        put("mobile", params[0]);
        // The params order is mobile, raw password, checkCode, clientId. The password is passed
        // through CodeUtils.md5, and fewer than four elements throws
        // ArrayIndexOutOfBoundsException.
        put("password", CodeUtils.md5(params[1]));
        put("checkCode", params[2]);
        put("clientId", params[3]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/user/register";
    }
}
