package com.tallanex.liandongyzg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that takes at most a fixed number of characters: android:maxLength from the layout,
 * or 200 when the layout gives none. Longer input is cut off.
 */
public class MaxLengthEditText extends EditText {

    private static final int DEFAULT_MAX_LENGTH = 200;

    public MaxLengthEditText(Context context) {
        this(context, null);
    }

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        int maxLength = a.getInt(0, DEFAULT_MAX_LENGTH);
        a.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
