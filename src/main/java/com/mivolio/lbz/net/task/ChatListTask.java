/*
 * Fetches the logged-in user's chat list through TokenNetTask, typed as List<ListChatEntity>.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.ListChatEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

import java.util.List;

public class ChatListTask extends TokenNetTask<List<ListChatEntity>> {
    public ChatListTask(LoadingCallBack<List<ListChatEntity>> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    // The response is a list; its element type comes from getListClass()
    @Override
    protected Class<List<ListChatEntity>> getEntityClass() {
        // Java has no Class literal for List<ListChatEntity>, so no usable value fits this return
        // type.
        return null;
    }

    @Override
    protected Class<ListChatEntity> getListClass() {
        return ListChatEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // userId comes from LoginBiz when the parameters are set up, not from params, which are
        // ignored.
        put("userId", "" + LoginBiz.get().getUserId());
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/chat/list";
    }
}
