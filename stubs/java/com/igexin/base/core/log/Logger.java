// Plain stand-in for the push service's logger (the push service is not rebuilt): writes to the Android log.
package com.igexin.base.core.log;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.d("push", message);
    }
}
