/*
 * Fluent builder around one Intent: each put adds an extra and returns the same helper, and
 * getIntent returns that Intent itself, so later puts still change it.
 */
package com.mivolio.lbz.db;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * 构建启动页面的 Intent：IntentHelper.get(context, XxxActivity.class).put(key, value).getIntent()
 */
public class IntentHelper {

    private final Intent mIntent;

    private IntentHelper(Context context, Class<?> cls) {
        mIntent = new Intent(context, cls);
    }

    public static IntentHelper get(Context context, Class<?> cls) {
        return new IntentHelper(context, cls);
    }

    /**
     * A String argument binds to this overload rather than the Serializable one because it is the
     * more specific match.
     */
    public IntentHelper put(String key, String value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentHelper put(String key, int value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public IntentHelper put(String key, Serializable value) {
        mIntent.putExtra(key, value);
        return this;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
