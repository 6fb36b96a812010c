/*
 * Checks for an app update with a POST request, sending the installed version code and parsing the
 * reply into UPdateEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.UPdateEntity;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.utils.AppUtils;

/**
 * @des 更新应用
 */
public class UpdateTask extends BaseNetTask<UPdateEntity> {

    public UpdateTask(LoadingCallBack<UPdateEntity> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<UPdateEntity> getEntityClass() {
        return UPdateEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The version code is converted to text by concatenation, so a code of 12 is sent as "12",
        // and caller params are not read.
        put("v", AppUtils.getVersionCode() + "");
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/app/version";
    }
}
