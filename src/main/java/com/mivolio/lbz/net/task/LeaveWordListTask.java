/*
 * Loads one page of comments for either an item or a share through TokenNetTask, parsed into
 * LeaveWordForPage.
 */
package com.mivolio.lbz.net.task;

import android.text.TextUtils;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.LeaveWordForPage;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 留言条列表
 */
public class LeaveWordListTask extends TokenNetTask<LeaveWordForPage> {

    public LeaveWordListTask(LoadingCallBack<LeaveWordForPage> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<LeaveWordForPage> getEntityClass() {
        return LeaveWordForPage.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        put("itemId", params[0]);
        put("shareId", params[1]);
        // The type follows params[0]: a null or empty itemId gives "share", otherwise "item". For
        // example, {"", "42", "1"} sends type share with shareId 42 and pageNumber 1. Both ids are
        // still sent as given.
        put("type", TextUtils.isEmpty(params[0]) ? "share" : "item");
        put("pageSize", C.PAGE_SIZE);
        put("pageNumber", params[2]);

    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/item/commentList";
    }

}
