/*
 * Fetches one shared post together with its comment list, keyed by the shareId in the first
 * argument, and parses the reply into ShareDetailEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.ShareDetailEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 分享详情带评论列表
 */
public class ShareDetailTask extends TokenNetTask<ShareDetailEntity> {

    public ShareDetailTask(LoadingCallBack<ShareDetailEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<ShareDetailEntity> getEntityClass() {
        return ShareDetailEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Only params[0] is read, and further arguments are ignored.
        put("shareId",params[0]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/share/detail";
    }

}
