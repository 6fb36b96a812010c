/*
 * Requests a withdrawal, sending the Alipay account ID, amount and verification code from three
 * positional arguments, and reads the reply as a String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 提现
 */

public class WithDrawalTask extends TokenNetTask<String> {

    public WithDrawalTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The order is fixed as alipayId, amount, code, and fewer than three elements throws
        // ArrayIndexOutOfBoundsException.
        put("alipayId", params[0]);
        put("amount",params[1]);
        put("code",params[2]);//验证码
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/profile/withdrawal";
    }
}
