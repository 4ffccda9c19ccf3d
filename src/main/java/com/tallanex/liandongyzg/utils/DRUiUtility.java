/*
 * Keeps one lazily created instance, and setContext stores the application context so the
 * singleton does not keep an Activity alive.
 */
package com.tallanex.liandongyzg.utils;

import android.content.Context;

/**
 * 界面工具单例，启动页设置上下文
 */
public class DRUiUtility {

    private static DRUiUtility instance;
    private Context mContext;

    public static DRUiUtility getUiUtilityInstance() {
        if (instance == null) {
            instance = new DRUiUtility();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.mContext = context.getApplicationContext();
    }
}
