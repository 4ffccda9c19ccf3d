/*
 * Looks up the activity's views in a given root view, stores them in its fields, and sends clicks
 * on the submit button to submitCode and on the date-picker icon to getData. The constructor must
 * run before the views are used. unbind then clears every field and detaches both listeners, and
 * it may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class CreateMPOSProfitModelActivity_ViewBinding implements Unbinder {
    private CreateMPOSProfitModelActivity target;

    private View view2131231722;
    private View view2131231197;

    public CreateMPOSProfitModelActivity_ViewBinding(CreateMPOSProfitModelActivity target) {
        // With no root given, the window's decor view is searched, so ids anywhere in the
        // activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public CreateMPOSProfitModelActivity_ViewBinding(final CreateMPOSProfitModelActivity target,
                                                           View source) {
        this.target = target;

        View view;
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.data_text = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'data_text'", TextView.class);
        target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        // Utils.findRequiredView throws if the id is absent from source, so a layout without this
        // button fails at bind time rather than later through a null field.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
        target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
        // The view is kept so unbind can remove its listener after the target's field is cleared.
        view2131231722 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_data_picker, "method 'getData'");
        view2131231197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getData();
            }
        });
    }

    @Override
    public void unbind() {
        CreateMPOSProfitModelActivity target = this.target;
        // target is nulled just below, so a second unbind call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.data_text = null;
        target.model_name = null;
        target.listView = null;
        target.rl_empty = null;
        target.submit_button = null;

        view2131231722.setOnClickListener(null);
        view2131231722 = null;
        view2131231197.setOnClickListener(null);
        view2131231197 = null;
    }
}
