/*
 * Shows a short Toast with the given text using the caller's Context.
 */
package com.mivolio.lbz.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具
 */
public class T {

    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
