/*
 * Resets a password with a POST request built on BaseNetTask, sending the mobile number, the new
 * password passed through CodeUtils.md5, and the check code.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.utils.CodeUtils;

/**
 * @des 重设密码
 */

public class ResetPwdTask extends BaseNetTask<String> {

    public ResetPwdTask(LoadingCallBack<String> mCallBack, Object tag) {
        // The request method is chosen here as NetType.POST, while the TokenNetTask subclasses in
        // this package pass no method argument.
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        put("mobile",params[0]);
        // Only the CodeUtils.md5 result of params[1] is put into the request, never the text the
        // user typed.
        put("newPassword", CodeUtils.md5(params[1]));
        put("checkCode",params[2]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/password/reset";
    }

}
