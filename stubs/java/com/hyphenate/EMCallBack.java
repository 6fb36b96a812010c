// Plain stand-in for the chat SDK's EMCallBack (the chat service is not rebuilt): the outcome of a login or a sent message.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
