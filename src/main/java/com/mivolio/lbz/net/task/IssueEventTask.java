/*
 * Submits an application with name, contact and description through TokenNetTask. It tags the
 * request with the Android client type and returns the raw String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.ClientType;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class IssueEventTask extends TokenNetTask<String> {

    public IssueEventTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Needs three params in this order: name, contact, description. Fewer throw
        // ArrayIndexOutOfBoundsException.
        put("name", params[0]);
        put("contact", params[1]);
        put("description", params[2]);
        put("clientType", ClientType.TYPE_ANDROID);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/release/apply";
    }

}
