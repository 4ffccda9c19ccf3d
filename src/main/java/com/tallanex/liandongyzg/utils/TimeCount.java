/*
 * Runs a 60-second countdown in one-second ticks on a button once start() is called. Each tick
 * disables the button and shows the seconds left, and finishing restores its text and
 * clickability.
 */
package com.tallanex.liandongyzg.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取短信验证码按钮的 60 秒倒计时：计时中按钮不可点，结束后可重新获取
 */
public class TimeCount extends CountDownTimer {

    private Button mButton;

    public TimeCount(Button button) {
        super(60000, 1000);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取验证码");
        mButton.setClickable(true);
    }
}
