/*
 * Connects ActivateAlertActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each view by id, assigns it to the matching field, and sets a debounced click
 * listener on the five clickable views. Each of those views is also kept in a view7f… field so
 * that unbind can remove its listener. unbind clears every field and listener and may run only
 * once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

/**
 * The target reference is the only way back to the activity; unbind sets it to null to mark the
 * bindings as cleared.
 */
public class ActivateAlertActivity_ViewBinding implements Unbinder {
    private ActivateAlertActivity target;

    private View view7f080455;
    private View view7f08036d;
    private View view7f0803d3;
    private View view7f080305;
    private View view7f080285;

    public ActivateAlertActivity_ViewBinding(ActivateAlertActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public ActivateAlertActivity_ViewBinding(final ActivateAlertActivity target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the exception message if the id is missing from the
        // layout or, in castView, has the wrong view type.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'top_back_tv' and method 'toFinsh'");
        target.top_back_tv = Utils.castView(view, R.id.top_back_tv, "field 'top_back_tv'", ImageView.class);
        view7f080455 = view;
        // DebouncingOnClickListener drops a click that comes in before the previous click has
        // finished being handled, so a double tap calls toFinsh only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinsh();
            }
        });
        target.pseudo_activation = Utils.findRequiredViewAsType(source, R.id.pseudo_activation, "field 'pseudo_activation'", TextView.class);
        target.pseudo_activation_view = Utils.findRequiredView(source, R.id.pseudo_activation_view, "field 'pseudo_activation_view'");
        target.no_active = Utils.findRequiredViewAsType(source, R.id.no_active, "field 'no_active'", TextView.class);
        target.no_active_view = Utils.findRequiredView(source, R.id.no_active_view, "field 'no_active_view'");
        target.terminal_number = Utils.findRequiredViewAsType(source, R.id.terminal_number, "field 'terminal_number'", TextView.class);
        target.sn_number = Utils.findRequiredViewAsType(source, R.id.sn_number, "field 'sn_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'scanStart'");
        target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", ImageView.class);
        view7f08036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scanStart();
            }
        });
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'toSouSuo'");
        target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", TextView.class);
        view7f0803d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSouSuo();
            }
        });
        target.terminal_title = Utils.findRequiredViewAsType(source, R.id.terminal_title, "field 'terminal_title'", TextView.class);
        // The tab layouts have no field of their own. The view is kept only for unbind, and p0 is
        // passed on so that changeBg can read its id.
        view = Utils.findRequiredView(source, R.id.pseudo_activation_layout, "method 'pseudoActivation'");
        view7f080305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pseudoActivation(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_active_layout, "method 'noActive'");
        view7f080285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noActive(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivateAlertActivity target = this.target;
        // A second call finds target already null and throws, so unbinding happens at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_back_tv = null;
        target.pseudo_activation = null;
        target.pseudo_activation_view = null;
        target.no_active = null;
        target.no_active_view = null;
        target.terminal_number = null;
        target.sn_number = null;
        target.saoyisao = null;
        target.smart_refresh_layout = null;
        target.listView = null;
        target.rl_empty = null;
        target.sousuo = null;
        target.terminal_title = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener that captured target.
        view7f080455.setOnClickListener(null);
        view7f080455 = null;
        view7f08036d.setOnClickListener(null);
        view7f08036d = null;
        view7f0803d3.setOnClickListener(null);
        view7f0803d3 = null;
        view7f080305.setOnClickListener(null);
        view7f080305 = null;
        view7f080285.setOnClickListener(null);
        view7f080285 = null;
    }
}
