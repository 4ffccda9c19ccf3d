/*
 * Builds the logout popup in code with the same row helper and window settings as SelectPopWindow,
 * but with two rows. The caller's listener can recognise the logout row by its id R.id.quitBtn,
 * and the cancel row has no id and only dismisses the popup.
 */
package com.tallanex.liandongyzg.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tallanex.liandongyzg.R;

/**
 * 退出登录：a bottom popup with "退出登录" (R.id.quitBtn), handed to the caller's listener, and
 * "取消", which only closes the popup.
 */
public class SelectPopupWindow extends PopupWindow {

    public SelectPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(SelectPopWindow.item(context, R.id.quitBtn, "退出登录", itemsOnClick));
        root.addView(SelectPopWindow.item(context, View.NO_ID, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with the transparent background, lets the back key and outside
        // touches close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
