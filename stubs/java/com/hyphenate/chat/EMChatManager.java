// Plain stand-in for the chat service's chat manager (not rebuilt): an in-process bus that hands each message to its recipient's listeners,
// and, as the chat service calls the app's backend back, posts it to the backend's /notify/chat when lbz.server is set, then delivers it.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class EMChatManager {

    /**
     * The error code of a message sent before a login.
     */
    private static final int USER_NOT_LOGIN = 201;
    /**
     * Each listener with the user that was logged in when it was added; null when nobody was,
     * so that it follows the current login.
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
     * Sends the message on to the backend and its recipient (see notifyBackend), then tells the
     * message's status callback.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callBack = message.mStatusCallBack;
        if (message.getFrom() == null) {
            if (callBack != null) {
                callBack.onError(USER_NOT_LOGIN, "not logged in");
            }
            return;
        }
        notifyBackend(message);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /**
     * Hands the message, on this thread, to every listener of its recipient: added by them, or
     * added with nobody logged in while they are logged in.
     */
    private void deliver(EMMessage message) {
        List<EMMessageListener> receivers = new ArrayList<>();
        String current = EMClient.getInstance().mCurrentUser;
        synchronized (mListeners) {
            for (Map.Entry<EMMessageListener, String> entry : mListeners.entrySet()) {
                if (message.getTo().equals(entry.getValue() != null ? entry.getValue() : current)) {
                    receivers.add(entry.getKey());
                }
            }
        }
        for (EMMessageListener receiver : receivers) {
            receiver.onMessageReceived(Collections.singletonList(message));
        }
    }

    /**
     * The chat service's message callback to the app's backend: from, to (chat user names), msg
     * and type, posted off this thread; the message is delivered once the backend has answered,
     * on that thread (at once when lbz.server is not set).
     */
    private void notifyBackend(final EMMessage message) {
        String server = System.getProperty("lbz.server");
        if (server == null) {
            deliver(message);
            return;
        }
        boolean text = message.getBody() instanceof EMTextMessageBody;
        FormBody body = new FormBody.Builder().add("from", message.getFrom()).add("to", message.getTo())
                .add("msg", text ? ((EMTextMessageBody) message.getBody()).getMessage() : ((EMVoiceMessageBody) message.getBody()).mLocalPath)
                .add("type", text ? "txt" : "voice").build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(server + "/notify/chat").post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(message);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        response.close();
                        deliver(message);
                    }
                });
    }
}
