/*
 * Shows Toast messages and handles app exit, including a double-press back check timed by one
 * static field.
 */
package com.tallanex.liandongyzg.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tallanex.liandongyzg.app.InitApplication;

/**
 * 提示与退出
 */
public class AppToast {

    /**
     * Static, so the two-second window is shared across all activities calling exitSys.
     */
    private static long lastBackTime = 0;

    public static void showLongText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLongText(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShortText(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 退出应用：关闭所有记录的页面
     */
    public static void quitApp(Context context) {
        InitApplication.getInstance().exit();
        // Only an Activity is finished here; other contexts rely on the exit call alone.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 返回键：2 秒内再按一次退出应用
     */
    public static void exitSys(Activity activity) {
        long now = System.currentTimeMillis();
        // Presses 1500 ms apart quit; presses 2500 ms apart only show the prompt again and restart
        // the window. Exactly 2000 ms counts as inside it.
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            showShortText(activity, "再按一次退出程序");
        } else {
            // Reset so the next press after a quit starts a fresh window.
            lastBackTime = 0;
            quitApp(activity);
        }
    }
}
