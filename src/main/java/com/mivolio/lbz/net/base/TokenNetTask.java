/*
 * Forces POST and adds a Base64 "token" parameter from LoginBiz before setup; when the user is not
 * logged in, initToken returns false so BaseNetTask starts sign-in.
 */
package com.mivolio.lbz.net.base;

import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @describe token 验证
 */

public abstract class TokenNetTask<T> extends BaseNetTask<T> {

    public TokenNetTask(LoadingCallBack<T> callBack, Object tag) {
        super(callBack, tag, NetType.POST);
    }

    @Override
    protected boolean initToken() {
        boolean isGo = true;
        LoginBiz loginService = LoginBiz.get();
        if (loginService.isLogin()) {
            put("token", loginService.getTokenBase64());
        } else {
            isGo = false;
        }
        return isGo;
    }
}
