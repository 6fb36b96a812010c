// Plain stand-in for the chat SDK's voice body (the chat service is not rebuilt): a recorded file and its length in seconds.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMMessageBody {

    final String mLocalPath;
    final int mLength;

    public EMVoiceMessageBody(String localPath, int length) {
        this.mLocalPath = localPath;
        this.mLength = length;
    }
}
