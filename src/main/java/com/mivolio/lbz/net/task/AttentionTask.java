/*
 * Sends a personal subscribe request for a user id and a type through TokenNetTask, with a String
 * reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AttentionTask extends TokenNetTask<String> {
    public AttentionTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params[0] is the target user id and params[1] the type; both are required.
        put("userId", params[0]);
        put("type", params[1]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/personal/subscribe";
    }
}
