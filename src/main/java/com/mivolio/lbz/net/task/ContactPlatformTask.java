/*
 * Saves a free-text message to the platform contact endpoint through TokenNetTask, with a String
 * reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class ContactPlatformTask extends TokenNetTask<String> {
    public ContactPlatformTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Only params[0] is read and sent as content; other entries are ignored.
        put("content",params[0]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/contact/save";
    }
}
