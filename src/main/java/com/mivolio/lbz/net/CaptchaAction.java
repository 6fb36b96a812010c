package com.mivolio.lbz.net;

/**
 * 请求验证码的来源
 */

public interface CaptchaAction {
    /**
     * 注册
     */
    String SIGN_UP = "1";
    /**
     * 忘记密码
     */
    String FORGOT_PWD = "2";
    /**
     * 绑定银行卡
     */
    String BIND_BANK = "3";
    /**
     * 提现
     */
    String WITHDRAWS_CASH = "4";
    /**
     * 添加支付宝
     */
    String ADD_ALIPAY = "5";
    /**
     * 修改密码
     */
    String ALTER_PWD = "6";
}
