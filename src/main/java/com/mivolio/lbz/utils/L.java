/*
 * Writes error-level Logcat lines under the fixed tag lbz or a given tag; String.valueOf turns a
 * null message into "null".
 */
package com.mivolio.lbz.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class L {

    private static final String TAG = "lbz";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
