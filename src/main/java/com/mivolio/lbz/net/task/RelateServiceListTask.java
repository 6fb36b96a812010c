/*
 * Fetches the list of service types that can be configured and parses the reply into a
 * RelateServiceList, taking no caller arguments.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.RelateServiceList;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 可配置的服务类型列表
 */

public class RelateServiceListTask extends TokenNetTask<RelateServiceList> {

    public RelateServiceListTask(LoadingCallBack<RelateServiceList> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<RelateServiceList> getEntityClass() {
        return RelateServiceList.class;
    }

    /**
     * Nothing is put here, so any params passed to this task are ignored and the request carries
     * no fields of its own.
     */
    @Override
    protected void onSetupParams(String... params) {
        // 只需要token,无额外参数
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/user/related-services";
    }

}
