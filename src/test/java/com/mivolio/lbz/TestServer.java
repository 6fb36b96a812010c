// Test helper: starts the backend stand-in for the app's five hosts (stubs/server) once per JVM and points the app at it.
package com.mivolio.lbz;

import android.os.Looper;

import com.mivolio.lbz.common.wxpay.WXPayTool;
import com.mivolio.lbz.server.Server;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Dispatcher;

public class TestServer {

    private static Server sServer;
    private static Object sApp;

    /**
     * Starts the stand-in on 127.0.0.1 if it is not running yet, sets lbz.server to it and
     * returns its address.
     */
    public static synchronized String start() {
        if (sServer == null) {
            try {
                sServer = Server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("lbz.server", sServer.url());
        // Each test has a new Application, while WXPayTool keeps the WeChat API made with the first.
        if (sApp != RuntimeEnvironment.getApplication()) {
            sApp = RuntimeEnvironment.getApplication();
            try {
                Field api = WXPayTool.class.getDeclaredField("api");
                api.setAccessible(true);
                api.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return sServer.url();
    }

    public static Server server() {
        start();
        return sServer;
    }

    /**
     * Waits until the app's calls are answered, then runs what they posted to the main looper,
     * again while those callbacks start more calls.
     */
    public static void await() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        while (true) {
            for (int i = 0; dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
                if (i > 1000) {
                    throw new AssertionError("no answer from the server in 10 s");
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                return;
            }
        }
    }
}
