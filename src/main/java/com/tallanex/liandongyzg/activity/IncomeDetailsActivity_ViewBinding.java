/*
 * Looks up IncomeDetailsActivity's views under a root view, stores them in the activity's fields,
 * and attaches click handlers that call activity methods. Each clickable view is also kept in a
 * private field so unbind can detach its listener. DebouncingOnClickListener drops rapid repeat
 * clicks. unbind clears the activity's fields, removes the five listeners, and throws if called a
 * second time.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
    private IncomeDetailsActivity target;

    /**
     * The five clickable views, in binding order: tv_trade_month, tv_all, tv_middle, top_back_tv
     * and choice_icon, kept only so unbind can reach them.
     */
    private View view7f0804fc;
    private View view7f08048a;
    private View view7f0804c5;
    private View view7f080455;
    private View view7f0800bb;

    public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it and call the activity
     * directly.
     */
    public IncomeDetailsActivity_ViewBinding(final IncomeDetailsActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", TextView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        View view;
        // A view that is both a field and a click source is found once as a plain View, then cast.
        // The stored field and the listener's view are therefore the same instance, and the
        // message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
        target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
        view7f0804fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bigPOS();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        view7f08048a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllData();
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePos'");
        target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        view7f0804c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ePos();
            }
        });
        target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.real_name_num = Utils.findRequiredViewAsType(source, R.id.real_name_num, "field 'real_name_num'", TextView.class);
        target.no_real_name_num = Utils.findRequiredViewAsType(source, R.id.no_real_name_num, "field 'no_real_name_num'", TextView.class);
        // top_back_tv and choice_icon get click handlers only, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
        view7f080455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_icon, "method 'choice'");
        view7f0800bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choice();
            }
        });
    }

    @Override
    public void unbind() {
        IncomeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.add_number = null;
        target.rl_empty = null;
        target.tv_trade_month = null;
        target.tv_all = null;
        target.time = null;
        target.tv_middle = null;
        target.commonPullRefreshViewShow = null;
        target.recyclerView = null;
        target.real_name_num = null;
        target.no_real_name_num = null;

        // Clearing each listener drops the handler, and with it the captured activity, from views
        // that may outlive the binding.
        view7f0804fc.setOnClickListener(null);
        view7f0804fc = null;
        view7f08048a.setOnClickListener(null);
        view7f08048a = null;
        view7f0804c5.setOnClickListener(null);
        view7f0804c5 = null;
        view7f080455.setOnClickListener(null);
        view7f080455 = null;
        view7f0800bb.setOnClickListener(null);
        view7f0800bb = null;
    }
}
