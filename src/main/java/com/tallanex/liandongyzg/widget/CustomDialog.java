package com.tallanex.liandongyzg.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing the given layout with the given theme; callers find its views with
 * findViewById after show().
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme, int layout) {
        super(context, theme);
        setContentView(layout);
    }
}
