/*
 * Uses the same endpoint and parameters as ChatRecordListTask but types the reply as a plain
 * String instead of ChatRecordForPage.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class ChatRecordTask extends TokenNetTask<String> {
    public ChatRecordTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params must be {from, to, page}; fewer than three entries throws
        // ArrayIndexOutOfBoundsException.
        put("from", params[0]);
        put("to", params[1]);
        put("size", C.PAGE_SIZE);
        put("page", params[2]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/chat/msg";
    }
}
