/*
 * Keeps a single static ProgressDialog. show first dismisses any dialog still open and then builds
 * a new one, and dismiss closes and forgets it, so only the latest dialog is referenced.
 */
package com.tallanex.liandongyzg.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的加载对话框，同一时间只显示一个
 */
public class HProgress {

    private static ProgressDialog mDialog;

    public static void show(Context context, String message) {
        dismiss();
        // Showing a dialog for an Activity that is finishing would fail on its window token, so in
        // that case nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(message == null ? "加载中..." : message);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void dismiss() {
        if (mDialog != null) {
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                // 所在页面已关闭
            }
            mDialog = null;
        }
    }
}
