/*
 * Fetches a user's profile by user id into PersonalEntity through TokenNetTask.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.PersonalEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class PersonalInfoTask extends TokenNetTask<PersonalEntity> {

    public PersonalInfoTask(LoadingCallBack<PersonalEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<PersonalEntity> getEntityClass() {
        return PersonalEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        // The user id comes from params[0], not from LoginBiz as in GoodsDetailTask, so any id the
        // caller passes is requested.
        put("userId", params[0]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/personal/userinfo";
    }

}
