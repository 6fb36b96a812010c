/*
 * Changes the status of an item or share through TokenNetTask and returns the raw String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class PutAwayTask extends TokenNetTask<String> {

    public PutAwayTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        // Three params: itemId, shareId, status. Both ids are sent as given, with no choice
        // between them such as LeaveWordListTask makes.
        put("itemId", params[0]);
        put("shareId", params[1]);
        put("status", params[2]);
    }

    @Override
    protected String getApi() {
        return "https://api.service.example/v1/released/changeStatus";
    }


}
