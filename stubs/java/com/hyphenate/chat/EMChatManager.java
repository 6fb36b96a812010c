// Plain stand-in for the chat service's chat manager (not rebuilt): an in-process bus that hands each message to its recipient's listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    /**
     * The error code of a message sent before a login.
     */
    private static final int USER_NOT_LOGIN = 201;
    /**
     * Each listener with the user that was logged in when it was added.
     */
    private final Map<EMMessageListener, String> mListeners = new LinkedHashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        synchronized (mListeners) {
            mListeners.put(listener, EMClient.getInstance().mCurrentUser);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    /**
     * Messages live only on the bus, so there are none to load.
     */
    public void loadAllConversations() {
    }

    /**
     * Hands the message, on this thread, to every listener added by its recipient, then tells
     * the message's status callback.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callBack = message.mStatusCallBack;
        if (message.getFrom() == null) {
            if (callBack != null) {
                callBack.onError(USER_NOT_LOGIN, "not logged in");
            }
            return;
        }
        List<EMMessageListener> receivers = new ArrayList<>();
        synchronized (mListeners) {
            for (Map.Entry<EMMessageListener, String> entry : mListeners.entrySet()) {
                if (entry.getValue() != null && entry.getValue().equals(message.getTo())) {
                    receivers.add(entry.getKey());
                }
            }
        }
        for (EMMessageListener receiver : receivers) {
            receiver.onMessageReceived(Collections.singletonList(message));
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
