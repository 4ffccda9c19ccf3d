/*
 * Builds the photo-choice popup in code: three centred rows, made by the shared item helper and
 * stacked in a white vertical layout. The two choices carry ids, so one caller listener can tell
 * them apart with getId(). Cancel has no id and its own listener, which dismisses the popup.
 */
package com.tallanex.liandongyzg.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;

/**
 * 选择照片：a bottom popup with "拍照" (R.id.take_pic), "从相册选择" (R.id.select_pic) and "取消".
 * The two choices go to the caller's listener; cancel only closes the popup.
 */
public class SelectPopWindow extends PopupWindow {

    public SelectPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(context, R.id.take_pic, "拍照", itemsOnClick));
        root.addView(item(context, R.id.select_pic, "从相册选择", itemsOnClick));
        root.addView(item(context, View.NO_ID, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
        // Full screen width, and only as tall as the three rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a background set, so the back key and touches outside can close the
        // popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Package-private so that SelectPopupWindow builds its rows the same way.
     */
    static TextView item(Activity context, int id, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        // 14 dp in pixels above and below each row's text; e.g. density 3 gives 42.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setId(id);
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, pad, 0, pad);
        item.setOnClickListener(listener);
        return item;
    }
}
