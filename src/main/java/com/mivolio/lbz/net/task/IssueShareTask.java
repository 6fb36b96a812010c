/*
 * Sends a share post with text, location, picture and audio through TokenNetTask. It expects nine
 * positional params and returns the raw String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class IssueShareTask extends TokenNetTask<String> {


    public IssueShareTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        // The order is fixed: title, description, city code, university, picture, audio, shareId,
        // itemId, and audio length at index 8.
        put("title", params[0]);
        put("description", params[1]);
        put("issueCityCode", params[2]);
        put("issueUniversity", params[3]);
        put("picFile", params[4]);
        put("audioFile", params[5]);
        put("shareId", params[6]);
        put("itemId", params[7]);
        // The picture type is declared jpg here, not png as in IssueGoodsTask; audio is again amr.
        put("picType", "jpg");
        put("audioType", "amr");
        put("audioLength", params[8]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/release/share";
    }

}
