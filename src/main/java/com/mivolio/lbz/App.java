/*
 * Keeps the Application instance and a main-thread Handler in static fields set during onCreate,
 * and starts the push service once per process.
 */
package com.mivolio.lbz;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.PushManager;

/**
 * 应用入口：保存应用实例和主线程 Handler，供 UIUtils 使用。
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so getApp called any earlier returns null.
     */
    private static App sApp;
    private static Handler sMainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        sMainHandler = new Handler(Looper.getMainLooper());
        // 启动推送服务，clientid 由 PushReceiver 收下
        PushManager.getInstance().initialize(this);
    }

    public static App getApp() {
        return sApp;
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }
}
