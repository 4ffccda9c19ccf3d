// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView
// (own code written from this app's callers; not the library's source).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A bottom dialog with one wheel per level (one to three). The lists of a lower level are picked
 * by the indexes chosen above it, so a level follows the one before. "确定" reports the indexes
 * to the listener; "取消" only closes. Items show as their toString().
 */
public class OptionsPickerView {

    private final Dialog dialog;
    private final TextView titleView;
    private final LinearLayout wheels;
    private final int textColor;
    private final int textSize;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColor, int textSize, int cancelColor,
                             int submitColor) {
        this.textColor = textColor;
        this.textSize = textSize;
        int pad = dp(context, 12);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(submitColor);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(submit);

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        wheels = new LinearLayout(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(wheels);

        // This stub always shows the picker in a Dialog, unlike Android-PickerView, which by
        // default adds its view to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionsSelect(selected(0), selected(1), selected(2), submit);
            }
        });
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels.removeAllViews();
        pickers[0] = addWheel(options1Items != null);
        pickers[1] = addWheel(options2Items != null);
        pickers[2] = addWheel(options3Items != null);
        fill(pickers[0], items1);
        follow(0);
    }

    public void show() {
        dialog.show();
    }

    private NumberPicker addWheel(boolean shown) {
        if (!shown) {
            return null;
        }
        final NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setTextColor(textColor);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                wheels.getResources().getDisplayMetrics()));
        final int level = wheels.getChildCount();
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                follow(level);
            }
        });
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Refills the levels below the given one from the indexes picked so far. */
    private void follow(int level) {
        if (level < 1 && pickers[1] != null) {
            int i1 = selected(0);
            fill(pickers[1], i1 < items2.size() ? items2.get(i1) : null);
        }
        if (level < 2 && pickers[2] != null) {
            int i1 = selected(0);
            int i2 = selected(1);
            List<? extends List<?>> cities = i1 < items3.size() ? items3.get(i1) : null;
            fill(pickers[2], cities != null && i2 < cities.size() ? cities.get(i2) : null);
        }
    }

    private int selected(int level) {
        return pickers[level] == null ? 0 : pickers[level].getValue();
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, size)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            // Each item shows as String.valueOf(item) here, unlike the library, which shows
            // getPickerViewText() for items that implement IPickerViewData.
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
