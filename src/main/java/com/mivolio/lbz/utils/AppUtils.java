/*
 * Reads this app's version from its package info, device build fields and a device id, and checks
 * whether a package is installed. Package lookups use the application Context from UIUtils, and
 * the version getters return "" or 0 when the lookup throws. getTerminalID prefers ANDROID_ID and
 * otherwise creates a random id once and keeps it in preferences under terminal_id, so later calls
 * return the same value.
 */
package com.mivolio.lbz.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.mivolio.lbz.db.SharePreferenceHelper;

import java.util.UUID;

/**
 * 应用与设备信息
 */
public class AppUtils {

    /**
     * Flag 0 asks only for the basic package fields, which is all the version getters read.
     */
    private static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        Context context = UIUtils.getContext();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getVersionName() {
        try {
            return getPackageInfo().versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            return getPackageInfo().versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备号：ANDROID_ID，没有时用首次生成并保存的 UUID
     */
    public static String getTerminalID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharePreferenceHelper spHelper = SharePreferenceHelper.getInstance();
        id = spHelper.getString("terminal_id", "");
        if (TextUtils.isEmpty(id)) {
            // A UUID without dashes is 32 hex characters; saving it keeps the fallback id the same
            // on the next call.
            id = UUID.randomUUID().toString().replace("-", "");
            spHelper.put("terminal_id", id);
        }
        return id;
    }

    /**
     * 是否安装了该包名的应用
     */
    public static boolean isInstall(String packageName) {
        try {
            // The returned PackageInfo is ignored; only whether the lookup throws
            // NameNotFoundException decides the answer.
            UIUtils.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
