/*
 * Reads an OkHttp response body as text and resolves the concrete class named as the subclass's
 * generic type argument.
 */
package com.mivolio.lbz.net.callback;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GsonCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response) throws IOException {
        Type type = this.getClass().getGenericSuperclass();
        // Throws ClassCastException unless the runtime class directly extends this class with a
        // type argument, as an anonymous subclass does.
        ParameterizedType parameterizedType = (ParameterizedType) type;
        String s = response.body().string();

        Class<T> aClass = (Class<T>) parameterizedType.getActualTypeArguments()[0];

        return null;
    }
}
