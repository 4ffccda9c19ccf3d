/*
 * Connects TerminalRuleActivity to its layout by looking up each bound view by id, checking its
 * type and storing it in the activity's fields. Each tappable view gets a
 * DebouncingOnClickListener that forwards the tap to the matching activity handler. The views
 * carrying listeners are kept in fields, so unbind can detach every listener and then clear both
 * those fields and the activity's view fields.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class TerminalRuleActivity_ViewBinding implements Unbinder {
    private TerminalRuleActivity target;

    /**
     * Each of these holds one view that received a click listener in the constructor; unbind
     * detaches the listener through it. The top back button is kept here even though the activity
     * has no field for it.
     */
    private View view2131231264;
    private View view2131231173;
    private View view2131231642;
    private View view2131231628;
    private View view2131231859;
    private View view2131231828;

    public TerminalRuleActivity_ViewBinding(TerminalRuleActivity target) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // content view already set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public TerminalRuleActivity_ViewBinding(final TerminalRuleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType fail with an error naming the quoted field
        // or method when the id is missing from the layout. The AsType and castView variants also
        // fail when the view has a different class.
        target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_layout, "field 'select_layout' and method 'showSelectFragment'");
        target.select_layout = Utils.castView(view, R.id.select_layout, "field 'select_layout'", LinearLayout.class);
        view2131231642 = view;
        // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still being
        // dispatched, so a double tap does not, for example, run two fragment transactions and two
        // model requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSelectFragment(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.interval_layout, "field 'interval_layout' and method 'showIntervalFragment'");
        target.interval_layout = Utils.castView(view, R.id.interval_layout, "field 'interval_layout'", LinearLayout.class);
        view2131231173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showIntervalFragment(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'showSearchFragment'");
        target.search_layout = Utils.castView(view, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
        view2131231628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchFragment(p0);
            }
        });
        target.interval_text = Utils.findRequiredViewAsType(source, R.id.interval_text, "field 'interval_text'", TextView.class);
        target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.traffic_fee, "field 'traffic_fee' and method 'toTrafficFee'");
        target.traffic_fee = Utils.castView(view, R.id.traffic_fee, "field 'traffic_fee'", TextView.class);
        view2131231859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTrafficFee();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_model_name, "field 'll_model_name' and method 'showSelectModel'");
        target.ll_model_name = Utils.castView(view, R.id.ll_model_name, "field 'll_model_name'", LinearLayout.class);
        view2131231264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSelectModel();
            }
        });
        target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", RelativeLayout.class);
        target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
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
        TerminalRuleActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_text = null;
        target.select_layout = null;
        target.interval_layout = null;
        target.search_layout = null;
        target.interval_text = null;
        target.search_text = null;
        target.traffic_fee = null;
        target.ll_model_name = null;
        target.ll_select_model = null;
        target.tv_model_name = null;

        // Listeners are removed before the references are dropped, so a view that is still
        // attached cannot call into the finished activity.
        view2131231642.setOnClickListener(null);
        view2131231642 = null;
        view2131231173.setOnClickListener(null);
        view2131231173 = null;
        view2131231628.setOnClickListener(null);
        view2131231628 = null;
        view2131231859.setOnClickListener(null);
        view2131231859 = null;
        view2131231264.setOnClickListener(null);
        view2131231264 = null;
        view2131231828.setOnClickListener(null);
        view2131231828 = null;
    }
}
