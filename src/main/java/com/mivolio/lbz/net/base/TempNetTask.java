/*
 * Sends a request like BaseNetTask but without a token check and without the code/msg/data
 * envelope. execute runs onPreExecute, initParams and onSetupParams, then onBackTask issues a JSON
 * POST or a GET with query parameters and uses this object as the callback. parseNetworkResponse
 * maps the whole body to T, and onResponse passes a non-null result to onSuccess and a null one to
 * onEmpty.
 */
package com.mivolio.lbz.net.base;

import android.util.Base64;

import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.utils.AppUtils;
import com.mivolio.lbz.utils.JsonUtils;
import com.mivolio.lbz.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public abstract class TempNetTask<T> extends Callback<T> {

    /**
     * 实体的CLass
     */
    Class<T> type;
    private Object mTag;
    private Map<String, String> mParamsMap;
    private NetType mType;
    private LoadingCallBack<T> mCallBack;

    public TempNetTask(LoadingCallBack<T> callBack, Object tag, NetType type) {
        this.mCallBack = callBack;
        this.mTag = tag;
        // A null type falls back to GET.
        this.mType = type == null ? NetType.GET : type;
    }

    public RequestCall execute(String... params) {
        //预设置参数
        onPreExecute();
        //设置固定值
        initParams();
        //设置用户参数
        if (params != null) {
            onSetupParams(params);
        }
        // The map is never cleared here, so a second execute on the same task still carries the
        // earlier keys unless they are overwritten.
        return onBackTask();
    }

    private RequestCall onBackTask() {
        RequestCall call;
        switch (mType) {
            case POST:
                PostStringBuilder postBuilder = OkHttpUtils.postString()
                        .addHeader("Content-Type", "text/plain")
                        .content(JsonUtils.toJsonString(mParamsMap))
                        .url(getAPI())
                        .tag(mTag);

                call = postBuilder.build();
                break;
            case GET:
            default:
                GetBuilder getBuilder = OkHttpUtils.get().url(getAPI()).tag(mTag);

                for (Map.Entry<String, String> entry : mParamsMap.entrySet()) {
                    getBuilder.addParams(entry.getKey(), entry.getValue());
                }
                call = getBuilder.build();
                break;
        }
        // Runs asynchronously; unlike BaseNetTask, no parameters are logged.
        call.execute(this);
        return call;
    }

    @Override
    public T parseNetworkResponse(Response response) throws IOException {
        T entity = null;
        Class<T> entityClass = getEntityClass();
        String body = response.body().string();
        // String types receive the raw body; other types are parsed from the whole body, and a
        // parse failure leaves null, which ends in onEmpty.
        if (entityClass == String.class) {
            entity = (T) body;
        } else {
            try {
                entity = JsonUtils.parseObject(body, entityClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    @Override
    public void onResponse(T response) {

        // There is no server code to check, so any non-null parsed value counts as success.
        if (response != null) {
            mCallBack.onSuccess(response);
        } else {
            mCallBack.onEmpty();
        }

    }

    @Override
    public void onError(Call call, Exception e) {
        // Cancelled calls go to onCancel; other failures are logged and reported with a null
        // message.
        if (call != null && call.isCanceled()) {
            mCallBack.onCancel();
        } else {
            L.e(e.toString());
            mCallBack.onError(null);
        }

    }

    @Override
    public void onAfter() {
        super.onAfter();
        onPostExecute();
    }

    protected void onPreExecute() {
    }

    protected void onPostExecute() {
    }

    protected abstract void onSetupParams(String... params);

    protected abstract Class<T> getEntityClass();

    protected abstract String getAPI();

    /**
     * Requires initParams to have run first, since that is where the map is created.
     */
    protected Map<String, String> put(String key, String value) {
        mParamsMap.put(key, value);
        return mParamsMap;
    }

    protected void initParams() {
        if (mParamsMap == null) {
            mParamsMap = new HashMap<>();
        }

        String clientVersion = "V" + AppUtils.getVersionName();
        String clientType = AppUtils.getPhoneModel();
        String systemType = "Android " + AppUtils.getSystemVersion();
        String headToken = String.format(Value.HEAD_TOKEN, clientVersion, clientType, systemType);
        // NO_WRAP, as in BaseNetTask, so the Base64 text has no line break.
        headToken = Base64.encodeToString(headToken.getBytes(), Base64.NO_WRAP);
        put("headToken", headToken);
    }

}
