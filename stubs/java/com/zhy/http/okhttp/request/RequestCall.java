// Small working replacement for okhttputils' RequestCall: runs the request on OkHttp's dispatcher and calls back on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    /**
     * When this system property names a server (e.g. http://127.0.0.1:40123), every request goes
     * there with its own path and query.
     */
    private static final String SERVER_PROPERTY = "lbz.server";

    private final Request mRequest;

    public RequestCall(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        if (base != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
            request = request.newBuilder().url(url).build();
        }
        this.mRequest = request;
    }

    /**
     * parseNetworkResponse runs on OkHttp's thread; onResponse or onError, then onAfter, run on
     * the main thread. A call canceled before its answer reaches the main thread ends in onError.
     */
    public <T> void execute(final Callback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(mainHandler, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code: " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (call.isCanceled()) {
                                callback.onError(call, new IOException("Canceled"));
                            } else {
                                callback.onResponse(result);
                            }
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    postError(mainHandler, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void postError(Handler mainHandler, final Callback<T> callback, final Call call,
                                      final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }
}
