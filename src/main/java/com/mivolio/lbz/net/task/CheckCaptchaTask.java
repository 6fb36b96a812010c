/*
 * Checks a mobile verification code for a given action as a POST through BaseNetTask, with a
 * String reply; Action holds string codes callers can pass.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class CheckCaptchaTask extends BaseNetTask<String> {

    /**
     * Fields here are implicitly public static final String constants.
     */
    public interface Action {
        // 注册 1， 忘记密码 2， 绑定银行卡3， 提现 4, 支付宝 5,修改密码 6
        String SIGN_UP = "1";
        String FORGOT_PWD = "2";
        String BIND_BANK = "3";
        String WITHDRAWS_CASH = "4";
        String ADD_ALIPAY = "5";
        String ALTER_PWD = "6";//修改密码
    }

    public CheckCaptchaTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.POST);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params is {mobile, code, action}, for example (mobile, code, Action.FORGOT_PWD).
        put("mobile", params[0]);
        put("checkCode", params[1]);
        put("action", params[2]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/mobileCode/check";
    }
}
