/*
 * Wires a TerminalUnbundlingActivity to its inflated layout. The constructor looks up ten views
 * for the activity's fields and four more that are used only as click targets. Taps on six of
 * these views go through debouncing listeners to the activity's handler methods. Each view with a
 * listener is also kept in a private field here, so unbind can detach its listener later. Every
 * lookup is required, so a missing id or a wrong widget type throws IllegalStateException naming
 * the field or method. unbind reverses the work once, and calling it again throws.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class TerminalUnbundlingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private TerminalUnbundlingActivity target;

    /**
     * These views carry click listeners and are kept only so unbind can clear each listener. The
     * view each one holds is fixed by where it is assigned in the constructor.
     */
    private View view7f080383;
    private View view7f0800bd;
    private View view7f080220;
    private View view7f080375;
    private View view7f080454;
    private View view7f0800ae;

    public TerminalUnbundlingActivity_ViewBinding(TerminalUnbundlingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public TerminalUnbundlingActivity_ViewBinding(final TerminalUnbundlingActivity target, View source) {
        this.target = target;

        View view;
        target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.sn_edit = Utils.findRequiredViewAsType(source, R.id.sn_edit, "field 'sn_edit'", EditText.class);
        // search is both a field and a click target, so it is fetched untyped first, then cast for
        // the field and also kept raw for the listener.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'searchInfo'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view7f080383 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables
        // clicking after the previous one, so a quick double tap does not run searchInfo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchInfo();
            }
        });
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
        target.choice_text = Utils.findRequiredViewAsType(source, R.id.choice_text, "field 'choice_text'", TextView.class);
        // choice_radio_button is bound as a CheckBox, and its click goes to choiceAll.
        view = Utils.findRequiredView(source, R.id.choice_radio_button, "field 'choice_radio_button' and method 'choiceAll'");
        target.choice_radio_button = Utils.castView(view, R.id.choice_radio_button, "field 'choice_radio_button'", CheckBox.class);
        view7f0800bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceAll();
            }
        });
        target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", RelativeLayout.class);
        // The activity has no field for ll_model_name; only its listener is bound, and it forwards
        // to showSelectModel.
        view = Utils.findRequiredView(source, R.id.ll_model_name, "method 'showSelectModel'");
        view7f080220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSelectModel();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'tofinsh'");
        view7f080454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tofinsh();
            }
        });
        view = Utils.findRequiredView(source, R.id.scan, "method 'getSN'");
        view7f080375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getSN();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_rule_text, "method 'showNotice'");
        view7f0800ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNotice();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's view fields can still be
        // cleared below.
        TerminalUnbundlingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_model_name = null;
        target.smart_refresh_layout = null;
        target.sn_edit = null;
        target.search = null;
        target.rl_empty = null;
        target.listView = null;
        target.total_number = null;
        target.choice_text = null;
        target.choice_radio_button = null;
        target.ll_select_model = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view7f080383.setOnClickListener(null);
        view7f080383 = null;
        view7f0800bd.setOnClickListener(null);
        view7f0800bd = null;
        view7f080220.setOnClickListener(null);
        view7f080220 = null;
        view7f080454.setOnClickListener(null);
        view7f080454 = null;
        view7f080375.setOnClickListener(null);
        view7f080375 = null;
        view7f0800ae.setOnClickListener(null);
        view7f0800ae = null;
    }
}
