/*
 * Spreads one line of a TextView's text across a given width by raising its letter spacing. Text
 * under two characters or a non-positive width or size leaves the view untouched.
 */
package com.tallanex.liandongyzg.utils;

import android.widget.TextView;

/**
 * 文字两端对齐：加大字间距，使一行文字铺满给定宽度
 */
public class TextJustification {

    public static void justify(TextView textView, float contentWidth) {
        String text = textView.getText().toString();
        float textSize = textView.getTextSize();
        if (text.length() < 2 || contentWidth <= 0 || textSize <= 0) {
            return;
        }
        // The paint carries the current spacing, so resetting it first makes measureText return
        // the natural width; text that already fills the width keeps spacing 0.
        textView.setLetterSpacing(0);
        float textWidth = textView.getPaint().measureText(text);
        if (textWidth >= contentWidth) {
            return;
        }
        // letterSpacing 以 em（字号）为单位，分在每个字两侧
        float spacing = (contentWidth - textWidth) / text.length() / textSize;
        // Example: a natural width of 56, a target of 120 and two characters at size 28 give (120
        // - 56) / 2 / 28 ≈ 1.14 em.
        textView.setLetterSpacing(spacing);
    }
}
