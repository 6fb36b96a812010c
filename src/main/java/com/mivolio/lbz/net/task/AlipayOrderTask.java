/*
 * Creates an Alipay charge order for an amount through TokenNetTask and types the reply as
 * AlipayOrderEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.AlipayOrderEntity;
import com.mivolio.lbz.net.ClientType;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AlipayOrderTask extends TokenNetTask<AlipayOrderEntity> {
    public AlipayOrderTask(LoadingCallBack<AlipayOrderEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<AlipayOrderEntity> getEntityClass() {
        return AlipayOrderEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Only params[0], the amount string, comes from the caller. payment and clientType are
        // fixed, so every order from this task carries the same payment value and
        // ClientType.TYPE_ANDROID.
        put("amount", params[0]);
        put("payment", "1");
        put("clientType", ClientType.TYPE_ANDROID);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/charge/alipay-pay";
    }
}
