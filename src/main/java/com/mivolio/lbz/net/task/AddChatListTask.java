/*
 * Sends a chat-friend request pairing the LoginBiz user id with a target id; the reply is typed as
 * String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AddChatListTask extends TokenNetTask<String> {
    public AddChatListTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // The user id is read from LoginBiz at setup and turned into text by string concatenation.
        // params[0] is not read, but params still needs two entries because targetId is params[1].
        put("userId", "" + LoginBiz.get().getUserId());
        put("targetId", params[1]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/chat/friend";
    }
}
