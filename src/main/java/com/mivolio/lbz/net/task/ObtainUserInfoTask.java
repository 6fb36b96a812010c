/*
 * Fetches user information into UserInfoEntity through TokenNetTask and adds no parameters of its
 * own. Which user comes back depends only on what the base class sends.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.UserInfoEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * Description:获得用户信息
 */
public class ObtainUserInfoTask extends  TokenNetTask<UserInfoEntity>{


    public ObtainUserInfoTask(LoadingCallBack<UserInfoEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<UserInfoEntity> getEntityClass() {
        return UserInfoEntity.class;
    }

    /**
     * Adds nothing, so any params the caller passes are ignored.
     */
    @Override
    protected void onSetupParams(String... params) {
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/user/full-info";
    }

}
