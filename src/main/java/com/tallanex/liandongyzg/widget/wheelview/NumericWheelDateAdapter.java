package com.tallanex.liandongyzg.widget.wheelview;

import android.content.Context;

/**
 * The numbers min..max (both included) for a WheelDataView, each written with the format (for
 * example "%02d" gives "05") and followed by the label (for example " 月").
 */
public class NumericWheelDateAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";

    public NumericWheelDateAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelDateAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /** 数值后面显示的单位，如 " 年" */
    public void setLabel(String label) {
        this.label = label;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        int value = minValue + index;
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }
}
