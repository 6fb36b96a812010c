// Plain stand-in for the chat SDK's text body (the chat service is not rebuilt): the text of a message.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String mMessage;

    public EMTextMessageBody(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
