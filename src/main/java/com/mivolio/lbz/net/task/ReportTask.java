/*
 * Files a report by sending five caller-supplied strings in a fixed order and reading the reply as
 * a String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 举报
 */

public class ReportTask extends TokenNetTask<String> {

    public ReportTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Position matters: params must hold, in order, reportId, type, content, complainType and
        // picFile. Fewer than five elements throws ArrayIndexOutOfBoundsException at the first
        // missing index.
        put("reportId",params[0]);
        put("type", params[1]);
        put("content", params[2]);
        put("complainType", params[3]);
        put("picFile",params[4]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/user/report";
    }



}
