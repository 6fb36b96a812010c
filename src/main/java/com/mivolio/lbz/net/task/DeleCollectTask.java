/*
 * Deletes a collected entry identified by an item id and a share id through TokenNetTask, with a
 * String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class DeleCollectTask extends TokenNetTask<String> {
    public DeleCollectTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Puts the same keys in the same order as DeleteIssuedTask; only the endpoint differs.
        put("itemId", params[0]);
        put("shareId", params[1]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/profile/collect/delete";
    }
}
