/*
 * Converts pixels to dp by dividing by screen density and rounding, so 45 px at density 2.0 gives
 * 22.5 + 0.5, truncated to 23.
 */
package com.tallanex.liandongyzg.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtil {

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
