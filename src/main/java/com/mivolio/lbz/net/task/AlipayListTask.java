/*
 * Fetches the user's Alipay account list through TokenNetTask, typed as AlipayListEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.AlipayListEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AlipayListTask extends TokenNetTask<AlipayListEntity> {
    public AlipayListTask(LoadingCallBack<AlipayListEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<AlipayListEntity> getEntityClass() {
        return AlipayListEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/profile/getUserAlipayList";
    }
}
