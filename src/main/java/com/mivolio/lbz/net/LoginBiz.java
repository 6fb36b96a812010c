/*
 * Holds the signed-in user's session in one shared object: the constructor loads device id, key,
 * phone, user id, location, avatar and push client id from SharePreferenceHelper, and most setters
 * update both the field and the stored value. isLogin, getToken and getTokenBase64 build on
 * deviceId and key, which network tasks read before sending. exit clears those two values so
 * isLogin turns false. startLogin hands a pending BaseNetTask to SignInActivity and opens that
 * screen when needed.
 */
package com.mivolio.lbz.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.mivolio.lbz.common.manager.AppManager;
import com.mivolio.lbz.db.SharePreferenceHelper;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.Value;
import com.mivolio.lbz.ui.activity.sign.SignInActivity;
import com.mivolio.lbz.utils.UIUtils;

public class LoginBiz {

    private static volatile LoginBiz instance = null;
    private long userId;
    private String deviceId;
    private String key;
    private String phone;
    private String location;
    private String cityCode;
    private String schoolCode;
    private String avatar;
    private String getui_id;
    /**
     * Kept only in memory: no setter writes it to preferences and the constructor does not load
     * it, so it starts null on each process start.
     */
    private String charToAvatar;

    private LoginBiz() {
        // 初始化SharePreference中数据
        SharePreferenceHelper spHelper = SharePreferenceHelper.getInstance();
        // The empty-string and 0L defaults mean a fresh install reads as not logged in, since
        // isLogin needs both deviceId and key to be non-empty.
        this.deviceId = spHelper.getString("device_id", "");
        this.key = spHelper.getString("key", "");
        this.phone = spHelper.getString("phone", "");
        this.userId = spHelper.getLong("user_id", 0L);
        this.location = spHelper.getString("location", "");
        this.avatar = spHelper.getString("avatar", "");
        this.getui_id = spHelper.getString("gettui_client_id", "");
        this.cityCode = spHelper.getString("city_code", "");
        this.schoolCode = spHelper.getString("school_code", "");
    }

    /**
     * Double-checked locking on a volatile field; callers get one shared instance after the
     * first call.
     */
    public static LoginBiz get() {
        if (instance == null) {
            synchronized (LoginBiz.class) {
                if (instance == null)
                    instance = new LoginBiz();
            }
        }
        return instance;
    }

    /**
     * 获取用户Id
     *
     * @return 用户Id
     */
    public long getUserId() {
        return userId;
    }

    /**
     * 获取用户唯一标示
     *
     * @return :deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取用户key
     *
     * @return : key
     */
    public String getKey() {
        return key;
    }

    /**
     * 获取用户电话号码
     *
     * @return :手机号
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 设置用户Id
     */
    public void setUserId(long userId) {
        this.userId = userId;
        SharePreferenceHelper.getInstance().put("user_id", userId);
    }

    /**
     * 设置用户唯一标示
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        SharePreferenceHelper.getInstance().put("device_id", deviceId);
    }

    /**
     * 设置用户key
     */
    public void setKey(String key) {
        this.key = key;
        SharePreferenceHelper.getInstance().put("key", key);
    }

    /**
     * 设置手机号
     */
    public void setPhone(String phone) {
        this.phone = phone;
        SharePreferenceHelper.getInstance().put("phone", phone);
    }

    /**
     * 判断用户是否已经登陆
     */
    public boolean isLogin() {
        // Both parts of the token are required; a stored key with an empty deviceId still counts
        // as logged out.
        return !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(key);
    }

    /**
     * 获取 token
     *
     * @return token的JSON格式
     */
    public String getToken() {
        // Fills Value.TOKEN in order; for example, deviceId "d1" and key "k1" give
        // {"deviceId":"d1","key":"k1"}.
        return String.format(Value.TOKEN, deviceId, key);
    }

    /**
     * Base64.DEFAULT breaks long output into lines and ends it with a newline, unlike the NO_WRAP
     * head token; TokenNetTask sends this string as the "token" parameter.
     */
    public String getTokenBase64() {
        return Base64.encodeToString(getToken().getBytes(), Base64.DEFAULT);
    }

    /**
     * 退出登陆，清除token
     */
    public void exit() {
        // Only the token parts are cleared; userId, phone, location and avatar stay in memory and
        // in preferences.
        this.deviceId = "";
        this.key = "";
        SharePreferenceHelper spHelper = SharePreferenceHelper.getInstance();
        spHelper.remove("device_id");
        spHelper.remove("key");
    }

    /**
     * Registers the task with SignInActivity first, then opens that screen only if it is not
     * already the current activity, so repeated token failures do not open it again over itself.
     */
    public <T> void startLogin(BaseNetTask<T> task) {
        AppManager appManager = AppManager.getInstance();
        SignInActivity.addNetTask(task);
        if (appManager.currentActivity().getClass() != SignInActivity.class) {
            Intent intent = new Intent(UIUtils.getApp(), SignInActivity.class);
            // Needed because the activity is started from the application context rather than from
            // an Activity, and Android requires such starts to carry FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIUtils.getApp().startActivity(intent);
        }
    }

    /**
     * All three values are written together, each to its own preference key.
     */
    public void setLocation(String location, String cityCode, String schoolCode) {
        this.location = location;
        this.cityCode = cityCode;
        this.schoolCode = schoolCode;
        SharePreferenceHelper spHelper = SharePreferenceHelper.getInstance();
        spHelper.put("location", location);
        spHelper.put("city_code", cityCode);
        spHelper.put("school_code", schoolCode);
    }

    public String getsCode() {
        return schoolCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLocation() {
        return location;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        SharePreferenceHelper.getInstance().put("avatar", avatar);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCharToAvatar() {
        return charToAvatar;
    }

    public void setCharToAvatar(String charToAvatar) {
        this.charToAvatar = charToAvatar;
    }

    public String getGetui_id() {
        return getui_id;
    }

    /**
     * Stored under "gettui_client_id", the same key the constructor reads.
     */
    public void setGetui_id(String cid) {
        this.getui_id = cid;
        SharePreferenceHelper.getInstance().put("gettui_client_id", cid);
    }
}
