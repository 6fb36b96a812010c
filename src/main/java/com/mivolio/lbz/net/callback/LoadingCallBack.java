/*
 * Receiver a task notifies with an empty result, an error message, a cancellation or a parsed
 * response.
 */
package com.mivolio.lbz.net.callback;

public interface LoadingCallBack<T> {
    void onEmpty();

    void onError(String errorMsg);

    void onCancel();

    void onSuccess(T response);
}
