/*
 * Changes the account password through TokenNetTask, sending the old and new passwords after
 * CodeUtils.md5; the reply is typed as String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.utils.CodeUtils;

public class AlterPwdTask extends TokenNetTask<String> {
    public AlterPwdTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params[0] is the old password and params[1] the new one; swapping them would send the
        // new one as oldPassword.
        put("oldPassword", CodeUtils.md5(params[0]));
        put("newPassword", CodeUtils.md5(params[1]));

    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/password/update";
    }
}
