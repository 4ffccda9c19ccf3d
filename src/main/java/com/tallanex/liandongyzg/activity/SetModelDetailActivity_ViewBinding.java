/*
 * Binds SetModelDetailActivity's annotated fields to views found under a source view. Taps on the
 * submit and back buttons are routed to submitCode and finishThis. The one-argument constructor
 * uses the window's decor view as that source. unbind nulls every bound field and detaches both
 * click listeners, and it may run only once per binding.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class SetModelDetailActivity_ViewBinding implements Unbinder {
    private SetModelDetailActivity target;

    /**
     * Both click-target views are kept so that unbind can remove their listeners; the back button
     * has no activity field of its own.
     */
    private View view2131231828;

    private View view2131231722;

    public SetModelDetailActivity_ViewBinding(SetModelDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetModelDetailActivity_ViewBinding(final SetModelDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the view is missing or of another type, and the error message
        // names the field it was meant for.
        target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", TextView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        // The submit view is found once as a plain View and then cast, so the same instance fills
        // the field and takes the listener.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
        target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
        view2131231722 = view;
        // DebouncingOnClickListener ignores taps that follow the previous one too closely, so
        // submitCode is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCode();
            }
        });
        target.model_type = Utils.findRequiredViewAsType(source, R.id.model_type, "field 'model_type'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.top_type = Utils.findRequiredViewAsType(source, R.id.top_type, "field 'top_type'", TextView.class);
        target.top_describe = Utils.findRequiredViewAsType(source, R.id.top_describe, "field 'top_describe'", TextView.class);
        target.top_my_profit = Utils.findRequiredViewAsType(source, R.id.top_my_profit, "field 'top_my_profit'", TextView.class);
        target.mid_type = Utils.findRequiredViewAsType(source, R.id.mid_type, "field 'mid_type'", TextView.class);
        target.mid_describe = Utils.findRequiredViewAsType(source, R.id.mid_describe, "field 'mid_describe'", TextView.class);
        target.mid_my_profit = Utils.findRequiredViewAsType(source, R.id.mid_my_profit, "field 'mid_my_profit'", TextView.class);
        // The back button is bound to a method only, so it is kept here and never written into the
        // activity.
        view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
        view2131231828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
    }

    @Override
    public void unbind() {
        SetModelDetailActivity target = this.target;
        // target is nulled first, so a second unbind call fails here instead of clearing views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.model_name = null;
        target.rl_empty = null;
        target.submit_button = null;
        target.model_type = null;
        target.recyclerView = null;
        target.listView = null;
        target.top_type = null;
        target.top_describe = null;
        target.top_my_profit = null;
        target.mid_type = null;
        target.mid_describe = null;
        target.mid_my_profit = null;

        // Removing the listeners drops their reference to the activity before the stored views are
        // released.
        view2131231722.setOnClickListener(null);
        view2131231722 = null;
        view2131231828.setOnClickListener(null);
        view2131231828 = null;
    }
}
