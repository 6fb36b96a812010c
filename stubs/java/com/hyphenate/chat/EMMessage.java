// Plain stand-in for the chat SDK's message (the chat service is not rebuilt): from the logged-in user to a recipient.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMMessage {

    private final String mFrom;
    private final String mTo;
    private final EMMessageBody mBody;
    private final long mMsgTime = System.currentTimeMillis();
    EMCallBack mStatusCallBack;

    private EMMessage(String to, EMMessageBody body) {
        this.mFrom = EMClient.getInstance().mCurrentUser;
        this.mTo = to;
        this.mBody = body;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(to, new EMTextMessageBody(content));
    }

    public static EMMessage createVoiceSendMessage(String filePath, int length, String to) {
        return new EMMessage(to, new EMVoiceMessageBody(filePath, length));
    }

    public void setMessageStatusCallback(EMCallBack callBack) {
        this.mStatusCallBack = callBack;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public EMMessageBody getBody() {
        return mBody;
    }

    /**
     * Milliseconds since the epoch when the message was created.
     */
    public long getMsgTime() {
        return mMsgTime;
    }
}
