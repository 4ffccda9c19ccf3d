// Stand-in for the security keyboard library's com.gs.keyboard.SecurityKeyboard
// (own code written from this app's callers; not the library's source).
package com.gs.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * An on-screen keyboard for the EditTexts inside the given layout. It replaces the system
 * keyboard on them: when one gets focus (or is tapped) a key pad opens at the bottom of the
 * window and its keys type into that field; "完成", or the field losing focus, closes it.
 */
public class SecurityKeyboard {

    private final ViewGroup layout;
    private final PopupWindow popup;
    private EditText target;

    public SecurityKeyboard(ViewGroup layout, SecurityConfigure configure) {
        this.layout = layout;
        Context context = layout.getContext();
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(LinearLayout.VERTICAL);
        pad.setBackgroundColor(Color.LTGRAY);
        String keys = configure.defaultKeyboardType.keys;
        LinearLayout row = null;
        // The last row holds "完成", the last key and "删除".
        for (int i = 0; i < keys.length() - 1; i++) {
            if (i % 3 == 0) {
                row = addRow(pad);
            }
            addKey(row, String.valueOf(keys.charAt(i)));
        }
        row = addRow(pad);
        addKey(row, "完成");
        addKey(row, keys.substring(keys.length() - 1));
        addKey(row, "删除");
        popup = new PopupWindow(pad, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        attach(layout);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    private void attach(View view) {
        if (view instanceof EditText) {
            final EditText edit = (EditText) view;
            edit.setShowSoftInputOnFocus(false);
            edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        show(edit);
                    } else if (target == edit) {
                        popup.dismiss();
                    }
                }
            });
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(edit);
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    private void show(EditText edit) {
        target = edit;
        if (!popup.isShowing()) {
            popup.showAtLocation(layout.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private LinearLayout addRow(LinearLayout pad) {
        LinearLayout row = new LinearLayout(pad.getContext());
        pad.addView(row);
        return row;
    }

    private void addKey(LinearLayout row, final String key) {
        TextView button = new TextView(row.getContext());
        button.setText(key);
        button.setTextSize(22);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * row.getResources().getDisplayMetrics().density);
        button.setPadding(0, pad, 0, pad);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(1, 1, 1, 1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                press(key);
            }
        });
        row.addView(button, params);
    }

    private void press(String key) {
        if ("完成".equals(key)) {
            popup.dismiss();
            return;
        }
        if (target == null) {
            return;
        }
        Editable text = target.getText();
        int a = Selection.getSelectionStart(text);
        int b = Selection.getSelectionEnd(text);
        if (a < 0 || b < 0) {
            a = text.length();
            b = a;
        }
        int start = Math.min(a, b);
        int end = Math.max(a, b);
        if ("删除".equals(key)) {
            if (start == end && start > 0) {
                text.delete(start - 1, start);
            } else if (start != end) {
                text.delete(start, end);
            }
        } else {
            text.replace(start, end, key);
        }
    }
}
