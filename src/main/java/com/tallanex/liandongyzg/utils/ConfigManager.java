/*
 * Reads the installed package's version code and name through PackageManager. The instance method
 * uses the constructor's context and the static one uses the application instance; when the
 * package lookup fails, both fall back to 0 or "".
 */
package com.tallanex.liandongyzg.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tallanex.liandongyzg.app.InitApplication;

/**
 * 应用版本信息
 */
public class ConfigManager {

    private Context mContext;

    public ConfigManager(Context context) {
        this.mContext = context;
    }

    /**
     * 本地 apk 版本号（versionCode），取不到时为 0
     */
    public int getVersionCode() {
        PackageInfo info = packageInfo(mContext);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本地 apk 版本名称，取不到时为 ""
     */
    public static String getVersionName() {
        PackageInfo info = packageInfo(InitApplication.getInstance());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
