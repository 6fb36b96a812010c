/*
 * Loads the invite list into InviteFriendEntity through TokenNetTask and adds no parameters of its
 * own.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.InviteFriendEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class InviteFriendTask extends TokenNetTask<InviteFriendEntity> {

    public InviteFriendTask(LoadingCallBack<InviteFriendEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<InviteFriendEntity> getEntityClass() {
        return InviteFriendEntity.class;
    }

    /**
     * The body is empty, so the request carries only what TokenNetTask adds, and callers may pass
     * no params.
     */
    @Override
    protected void onSetupParams(String... params) {
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/invites/list";
    }

}
