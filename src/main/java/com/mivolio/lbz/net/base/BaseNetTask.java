/*
 * Base for requests whose replies use a code/msg/data envelope. execute runs onPreExecute,
 * initParams, initToken and onSetupParams to fill one parameter map. onBackTask then sends that
 * map as a JSON POST body or as a GET query, and registers this object as the async callback.
 * parseNetworkResponse turns the reply into a BaseResult typed by getEntityClass, onResponse or
 * onError route it to the LoadingCallBack, and onAfter ends with onPostExecute. When initToken
 * refuses, the task goes to LoginBiz.startLogin instead and execute returns null.
 */
package com.mivolio.lbz.net.base;

import android.util.Base64;

import com.mivolio.lbz.domain.BaseResult;
import com.mivolio.lbz.net.LoginBiz;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @describe 网络任务基类
 */

public abstract class BaseNetTask<T> extends Callback<BaseResult<T>> {

    Class<T> type;
    private Object mTag;
    /**
     * Saved by execute so that reExecute can repeat the same request with the same arguments.
     */
    private String[] mParams;
    private NetType mType;
    private Map<String, String> mParamsMap;
    private LoadingCallBack<T> mCallBack;

    public BaseNetTask(LoadingCallBack<T> callBack, Object tag, NetType type) {
        this.mCallBack = callBack;
        this.mTag = tag;
        // A null type falls back to GET.
        this.mType = type == null ? NetType.GET : type;
    }


    public RequestCall execute(String... params) {
        this.mParams = params;
        RequestCall taskCall = null;
        //预设置参数
        onPreExecute();
        //设置固定值
        initParams();
        //设置token，未登录则跳转登录
        if (initToken()) {
            //设置用户参数
            onSetupParams(params);
            //进入网络访问
            taskCall = onBackTask();
        } else {
            // No request is built; this task itself is handed to the sign-in flow, and null is
            // returned to the caller.
            LoginBiz.get().startLogin(this);
        }
        return taskCall;
    }


    /**
     * Clears the map so keys from the earlier run do not linger, then repeats execute with the
     * saved arguments. It assumes execute has already run, since mParamsMap is created only in
     * initParams.
     */
    public void reExecute() {
        mParamsMap.clear();
        execute(mParams);
    }

    private RequestCall onBackTask() {
        RequestCall call;
        switch (mType) {
            case POST:
                // The whole map, token included, is serialized as one JSON text body with a
                // text/plain content type.
                PostStringBuilder postBuilder = OkHttpUtils.postString()
                        .addHeader("Content-Type", "text/plain")
                        .content(JsonUtils.toJsonString(mParamsMap))
                        .url(getApi())
                        .tag(mTag);

                call = postBuilder.build();
                break;
            case GET:
            default:
                GetBuilder getBuilder = OkHttpUtils.get().url(getApi()).tag(mTag);

                // Each map entry becomes one query parameter.
                for (Map.Entry<String, String> entry : mParamsMap.entrySet()) {
                    getBuilder.addParams(entry.getKey(), entry.getValue());
                }
                call = getBuilder.build();
                break;
        }
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(mParamsMap);
        logParams.remove("token");
        L.e("参数：" + JsonUtils.toJsonString(logParams));
        // Runs asynchronously with this object as the callback, which then receives
        // parseNetworkResponse, onResponse or onError, and onAfter.
        call.execute(this);
        return call;
    }

    @Override
    public BaseResult<T> parseNetworkResponse(
            Response response) throws IOException {
        BaseResult<T> entity = null;
        Class<T> entityClass = getEntityClass();
        String body = response.body().string();
        L.e("结果：" + body);
        try {
            // A body that is not JSON leaves entity null, which onResponse reports as onEmpty.
            JSONObject jsonObject = new JSONObject(body);
            // 解析成功解析出数据  否则返回null  BaseResult 对象

            String code = jsonObject.optString("code");
            String msg = jsonObject.optString("msg");
            entity = new BaseResult<T>();
            entity.setCode(code);
            entity.setMsg(msg);
            // The data field is read according to the entity class: String takes it as text, any
            // other class parses it as an object, and null means a list parsed with getListClass.
            // A failed data parse still returns code and msg, with data left null.
            if (entityClass == String.class) {
                try {
                    String data = jsonObject.optString("data");
                    entity.setData((T) data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (entityClass != null) {
                try {
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    T data = JsonUtils.parseObject(jsonData.toString(), entityClass);
                    entity.setData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONArray array = jsonObject.getJSONArray("data");
                    T data = (T) JsonUtils.parseArray(array.toString(), getListClass());
                    entity.setData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 返回List的时候是现实类型
     *
     * @return List<T> 的Class
     */
    protected <W> Class<W> getListClass() {
        return null;
    }

    @Override
    public void onResponse(
            BaseResult<T> response) {

        if (response != null) {
            // Only code "0" counts as success; any other code passes the server's msg to onError.
            if ("0".equals(response.getCode().trim())) {
                mCallBack.onSuccess(response.getData());
            } else {
                mCallBack.onError(response.getMsg());
            }
        } else {
            mCallBack.onEmpty();
        }

    }

    @Override
    public void onError(Call call, Exception e) {
        // A cancelled call goes to onCancel; every other failure reaches onError with a null
        // message.
        if (call != null && call.isCanceled()) {
            L.e("onCancel");
            mCallBack.onCancel();
        } else {
            L.e("onError : " + e.toString());
            mCallBack.onError(null);
        }
    }

    /**
     * Only notifies the callback; it does not act on any request call.
     */
    public void cancel() {
        if (mCallBack != null) {
            mCallBack.onCancel();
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


    /**
     * 设置参数
     *
     * @param params 传入的字段参数
     */
    protected abstract void onSetupParams(String... params);

    protected abstract Class<T> getEntityClass();

    protected abstract String getApi();

    /**
     * Needs initParams to have created the map first; a repeated key replaces the earlier value.
     */
    protected Map<String, String> put(String key, String value) {
        mParamsMap.put(key, value);
        return mParamsMap;
    }

    protected void initParams() {
        if (mParamsMap == null) {
            mParamsMap = new HashMap<>();
        }
        // For example, version name 1.2.0 and system version 9 give clientVersion "V1.2.0" and
        // systemType "Android 9" inside HEAD_TOKEN.
        String clientVersion = "V" + AppUtils.getVersionName();
        String clientType = AppUtils.getPhoneModel();
        String systemType = "Android " + AppUtils.getSystemVersion();
        String headToken = String.format(Value.HEAD_TOKEN, clientVersion, clientType, systemType);
        // NO_WRAP keeps the Base64 text on one line.
        headToken = Base64.encodeToString(headToken.getBytes(), Base64.NO_WRAP);
        put("headToken", headToken);
    }

    /**
     * The default allows every request; TokenNetTask overrides it to require a login.
     */
    protected boolean initToken() {
        return true;
    }
}
