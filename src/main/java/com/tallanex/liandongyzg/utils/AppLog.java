/*
 * Logs through android.util.Log; String.valueOf turns a null message into the text "null", so
 * callers may pass null.
 */
package com.tallanex.liandongyzg.utils;

import android.content.Context;
import android.util.Log;

/**
 * 日志
 */
public class AppLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * 需要上报的错误（原先报给友盟统计），这里写入错误日志
     */
    public static void umeng(Context context, String msg) {
        Log.e("umeng", String.valueOf(msg));
    }
}
