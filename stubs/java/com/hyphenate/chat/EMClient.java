// Plain stand-in for the chat service's client (not rebuilt): an in-process message bus; see EMChatManager.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {

    /**
     * The error code of a login without user name or password.
     */
    private static final int USER_AUTHENTICATION_FAILED = 202;
    private static final EMClient sInstance = new EMClient();
    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    /**
     * The user that messages are created from and listeners are added for; null before a login.
     */
    volatile String mCurrentUser;

    public static EMClient getInstance() {
        return sInstance;
    }

    /**
     * Any user name with a password logs in, in place of the user before; the callback runs
     * before this returns.
     */
    public void login(String userName, String password, EMCallBack callBack) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callBack.onError(USER_AUTHENTICATION_FAILED, "invalid user name or password");
            return;
        }
        mCurrentUser = userName;
        callBack.onSuccess();
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }
}
