/*
 * Fetches system notifications for the current user as a list of SystemMsgEntity, sending the user
 * ID read from LoginBiz.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.SystemMsgEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

import java.util.List;

/**
 * @des 系统通知
 */

public class SystemMsgTask extends TokenNetTask<List<SystemMsgEntity>> {

    public SystemMsgTask(LoadingCallBack<List<SystemMsgEntity>> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    /**
     * getEntityClass below returns null, and this method supplies SystemMsgEntity as the type of
     * each list element instead.
     */
    @Override
    protected Class<SystemMsgEntity> getListClass() {
        return SystemMsgEntity.class;
    }

    @Override
    protected Class<List<SystemMsgEntity>> getEntityClass() {
        return null;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The user ID is turned into text by string concatenation, and caller params are ignored.
        put("userId", LoginBiz.get().getUserId()+"");
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/report";
    }

}
