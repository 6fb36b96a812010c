/*
 * Fetches the verification list through TokenNetTask and types the response as AuthStateEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.AuthStateEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AuthStateTask extends TokenNetTask<AuthStateEntity> {
    public AuthStateTask(LoadingCallBack<AuthStateEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<AuthStateEntity> getEntityClass() {
        return AuthStateEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/verification/list";
    }
}
