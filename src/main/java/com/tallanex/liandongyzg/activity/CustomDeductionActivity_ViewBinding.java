/*
 * Binds the deduction screen's title bar, list and amount text from a root view into the
 * activity's fields, and sends submit button clicks to submitCode. unbind clears them and the
 * listener, and it may be called only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class CustomDeductionActivity_ViewBinding implements Unbinder {
    private CustomDeductionActivity target;

    private View view2131231722;

    public CustomDeductionActivity_ViewBinding(CustomDeductionActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CustomDeductionActivity_ViewBinding(final CustomDeductionActivity target, View source) {
        this.target = target;

        View view;
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.deduction_money = Utils.findRequiredViewAsType(source, R.id.deduction_money, "field 'deduction_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitCode'");
        // Kept so unbind can detach the listener.
        view2131231722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCode();
            }
        });
    }

    @Override
    public void unbind() {
        CustomDeductionActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.listView = null;
        target.deduction_money = null;

        view2131231722.setOnClickListener(null);
        view2131231722 = null;
    }
}
