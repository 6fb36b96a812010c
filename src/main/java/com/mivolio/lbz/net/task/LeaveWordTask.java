package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 留言
 */
public class LeaveWordTask extends TokenNetTask<String> {

    public LeaveWordTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Takes four params in order: itemId, shareId, content, pictures. Unlike
        // LeaveWordListTask, it sends no type, so both ids are passed as given.
        put("itemId", params[0]);
        put("shareId", params[1]);
        put("content", params[2]);
        put("pictures", params[3]);

    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/comment/addComment";
    }

}
