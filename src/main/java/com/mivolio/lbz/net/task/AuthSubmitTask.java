/*
 * Saves identity verification data through TokenNetTask: a name, an ID card number and a picture
 * reference, all as strings, with a String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AuthSubmitTask extends TokenNetTask<String> {
    public AuthSubmitTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The order matters: name, idCardNo, then picFile, taken from params[0] to params[2].
        put("name",params[0]);
        put("idCardNo",params[1]);
        put("picFile",params[2]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/verification/save";
    }
}
