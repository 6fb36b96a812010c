/*
 * Sends a like for a target through TokenNetTask and returns the raw String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 点赞
 */
public class PraiseTask extends TokenNetTask<String> {

    public PraiseTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params are likeId, type and likes, in that order. All three pass through without checks.
        put("likeId", params[0]);
        put("type", params[1]);
        put("likes", params[2]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/user/like";
    }

}
