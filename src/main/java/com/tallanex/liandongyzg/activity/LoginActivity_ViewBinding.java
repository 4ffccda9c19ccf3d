/*
 * Links LoginActivity's annotated fields and click handlers to views in a layout. The constructor
 * looks up each required view by id, assigns the six fields and attaches debounced listeners that
 * call onLoginClicked, onRegisterClicked and onForgetPwd. unbind undoes this once, clearing the
 * fields and listeners; a second call throws IllegalStateException. The one-argument constructor
 * searches from the activity's window decor view.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The views that carry listeners, kept so unbind can detach them.
     */
    private View view7f080231;
    private View view7f08033c;
    private View view7f080167;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when an id is missing or has the wrong type; the quoted
        // string names the member in that error.
        target.mAgentNumEdit = Utils.findRequiredViewAsType(source, R.id.agenetNumEdit, "field 'mAgentNumEdit'", EditText.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'mPasswordEdit'", EditText.class);
        target.mAutoLogin = Utils.findRequiredViewAsType(source, R.id.cb_auto_login, "field 'mAutoLogin'", CheckBox.class);
        target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", LinearLayout.class);
        target.security_layout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'security_layout'", RelativeLayout.class);
        target.security_layout2 = Utils.findRequiredViewAsType(source, R.id.security_layout2, "field 'security_layout2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onLoginClicked'");
        view7f080231 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not send two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerBtn, "method 'onRegisterClicked'");
        view7f08033c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRegisterClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.forgetPassword, "method 'onForgetPwd'");
        view7f080167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onForgetPwd();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind fail fast instead of nulling the
        // fields twice.
        this.target = null;

        target.mAgentNumEdit = null;
        target.mPasswordEdit = null;
        target.mAutoLogin = null;
        target.edit_layout = null;
        target.security_layout = null;
        target.security_layout2 = null;

        view7f080231.setOnClickListener(null);
        view7f080231 = null;
        view7f08033c.setOnClickListener(null);
        view7f08033c = null;
        view7f080167.setOnClickListener(null);
        view7f080167 = null;
    }
}
