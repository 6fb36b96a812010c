/*
 * Fetches the chat account of the logged-in user through TokenNetTask, typed as ChatAccount.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.ChatAccount;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class ChatAccountTask extends TokenNetTask<ChatAccount> {
    public ChatAccountTask(LoadingCallBack<ChatAccount> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<ChatAccount> getEntityClass() {
        return ChatAccount.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // Takes no caller params; the user id comes from LoginBiz at setup and is turned into text
        // by string concatenation.
        put("userId", "" + LoginBiz.get().getUserId());
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/chat/account";
    }
}
