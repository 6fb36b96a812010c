/*
 * Sends a favorite request carrying an id, a type and an isFavorite flag through TokenNetTask,
 * with a String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class CollectTask extends TokenNetTask<String> {
    public CollectTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The params order is {favoriteId, type, isFavorite}; all three are required, and each is
        // passed on unchanged as a string.
        put("favoriteId", params[0]);
        put("type", params[1]);
        put("isFavorite", params[2]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/user/favorite";
    }
}
