// Small working replacement for okhttputils' Callback: the steps of one request as RequestCall runs them.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * Runs on OkHttp's thread with a successful response.
     */
    public abstract T parseNetworkResponse(Response response) throws IOException;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * Runs on the main thread after onResponse or onError.
     */
    public void onAfter() {
    }
}
