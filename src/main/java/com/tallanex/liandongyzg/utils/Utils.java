/*
 * Checks and requests runtime permissions, and validates plain decimal strings with anchored
 * regular expressions.
 */
package com.tallanex.liandongyzg.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限与数字检查
 */
public class Utils {

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * 是否已有权限
     */
    public static boolean checkPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限
     */
    public static void getPermission(String permission, String[] permissions, Activity activity) {
        // Requests the whole permissions array under request code 1, and the result arrives in the
        // Activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 是否为整数或小数，例如 "5"、"0.55"
     */
    public static boolean isDoubleOrFloat(String str) {
        // Allows digits with an optional dot followed by digits: "5" and "0.55" pass, while "-1",
        // ".5", "5." and "1e3" fail.
        return str != null && str.matches("^\\d+(\\.\\d+)?$");
    }

    /**
     * 按单位检查小数位数："%" 最多 4 位小数，其它（元）最多 2 位小数
     */
    public static boolean isMoney(String str, String company) {
        if (str == null) {
            return false;
        }
        int decimals = "%".equals(company) ? 4 : 2;
        // With "%", "12.3456" passes and "12.34567" fails; any other unit allows two places, so
        // "12.345" fails.
        return str.matches("^\\d+(\\.\\d{1," + decimals + "})?$");
    }
}
