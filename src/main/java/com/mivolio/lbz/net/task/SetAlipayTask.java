/*
 * Saves the user's Alipay account details from six positional arguments and reads the reply as a
 * String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 设置支付宝
 */

public class SetAlipayTask extends TokenNetTask<String> {

    public SetAlipayTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The order is type, account, name, isUsed, smsCode, userAlipayId. All six are required,
        // or ArrayIndexOutOfBoundsException is thrown.
        put("type",params[0]);
        put("account",params[1]);
        put("name",params[2]);
        put("isUsed",params[3]);
        put("smsCode",params[4]);
        put("userAlipayId",params[5]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/profile/setUserAlipay";
    }

}
