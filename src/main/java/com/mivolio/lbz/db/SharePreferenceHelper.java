/*
 * Lazily creates one wrapper, under a lock, around a private preferences file named by SP_NAME,
 * with typed getters that fall back to the given default and typed puts and remove.
 */
package com.mivolio.lbz.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivolio.lbz.utils.UIUtils;

/**
 * 应用唯一的 SharedPreferences 文件
 */
public class SharePreferenceHelper {

    private static final String SP_NAME = "lbz_sp";
    private static SharePreferenceHelper instance;
    private final SharedPreferences mSp;

    private SharePreferenceHelper(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceHelper getInstance() {
        if (instance == null) {
            // Built from UIUtils.getContext on the first call; every later call reuses it.
            instance = new SharePreferenceHelper(UIUtils.getContext());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        mSp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }
}
