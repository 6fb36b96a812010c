/*
 * Fetches the profile follow list of a given type through TokenNetTask, typed as
 * AttentionListEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.AttentionListEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AttentionListTask extends TokenNetTask<AttentionListEntity> {
    public AttentionListTask(LoadingCallBack<AttentionListEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<AttentionListEntity> getEntityClass() {
        return AttentionListEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Only params[0] is read, as the list type; an empty params array throws
        // ArrayIndexOutOfBoundsException.
        put("type", params[0]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/profile/follow";
    }
}
