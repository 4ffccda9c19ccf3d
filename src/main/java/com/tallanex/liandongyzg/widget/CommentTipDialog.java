/*
 * Builds a tip dialog in code: a white vertical layout holding a centred title, a padded message
 * and a centred button-like text. setTipInfo fills the three texts. The listener is read at click
 * time, so it can be set at any point before the click.
 */
package com.tallanex.liandongyzg.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tip dialog with a title, a message and one button. The button only calls the click listener;
 * the listener decides whether to dismiss.
 */
public class CommentTipDialog extends Dialog {

    private TextView mTitle;
    private TextView mContent;
    private TextView mButton;
    private ClickListenerInterface mListener;

    public CommentTipDialog(Context context, int theme) {
        super(context, theme);
        // 16 dp in pixels; e.g. density 2 gives 32.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
        mTitle.setTextColor(Color.BLACK);
        root.addView(mTitle);
        mContent = new TextView(context);
        mContent.setPadding(0, pad, 0, pad);
        root.addView(mContent);
        mButton = new TextView(context);
        mButton.setGravity(Gravity.CENTER);
        // The button gets half that padding above and below its text.
        mButton.setPadding(0, pad / 2, 0, pad / 2);
        mButton.setTextColor(Color.BLUE);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing, and the dialog stays open.
                if (mListener != null) {
                    mListener.doClickListener();
                }
            }
        });
        root.addView(mButton);
        setContentView(root);
    }

    /** 设置标题、内容和按钮文字 */
    public void setTipInfo(String title, String content, String buttonText) {
        mTitle.setText(title);
        mContent.setText(content);
        mButton.setText(buttonText);
    }

    public void setClickListener(ClickListenerInterface listener) {
        mListener = listener;
    }

    public interface ClickListenerInterface {
        void doClickListener();
    }
}
