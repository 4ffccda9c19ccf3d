/*
 * Connects a TradeSearchActivity to its layout. The constructor finds twelve views for the
 * activity's fields and two views used only for clicks. Clicks on six views are routed to the
 * activity's methods through debouncing listeners. Views with listeners are also held here, so
 * unbind can remove those listeners and break the link from the views back to the activity. All
 * lookups are required, so the layout must be set before binding. A missing id or a wrong widget
 * type throws IllegalStateException. unbind works once; a second call throws.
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

public class TradeSearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private TradeSearchActivity target;

    /**
     * These views have click listeners and are kept only so unbind can remove each listener.
     */
    private View view7f0804fc;
    private View view7f08048a;
    private View view7f0804c5;
    private View view7f08045c;
    private View view7f080455;
    private View view7f0800be;

    public TradeSearchActivity_ViewBinding(TradeSearchActivity target) {
        // Searches from the window's decor view, so this constructor only works after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public TradeSearchActivity_ViewBinding(final TradeSearchActivity target, View source) {
        this.target = target;

        View view;
        // The activity gets both a ListView (listView) and a RecyclerView (recyclerView) from this
        // layout, and each is checked against its declared type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        // tv_trade_month is fetched untyped first, so the same view can be cast for the field and
        // also kept for the bigPOS listener.
        view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
        target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
        view7f0804fc = view;
        // The debouncing listener drops clicks that arrive before clicking is re-enabled on the
        // main thread after the previous click.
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
        target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
        // A click on tv_middle calls ePOS, and a click on tv_trade_month calls bigPOS.
        view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
        target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        view7f0804c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ePOS();
            }
        });
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // top_right_btn is a field and also sends its clicks to incomeDetail.
        view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'incomeDetail'");
        target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", TextView.class);
        view7f08045c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.incomeDetail();
            }
        });
        target.real_name_num = Utils.findRequiredViewAsType(source, R.id.real_name_num, "field 'real_name_num'", TextView.class);
        target.no_real_name_num = Utils.findRequiredViewAsType(source, R.id.no_real_name_num, "field 'no_real_name_num'", TextView.class);
        // top_back_tv and choice_text are only click targets here, so this binding assigns no
        // activity field for them.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
        view7f080455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_text, "method 'choice'");
        view7f0800be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choice();
            }
        });
    }

    @Override
    public void unbind() {
        TradeSearchActivity target = this.target;
        // A second unbind finds target already null and fails fast instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.number = null;
        target.rl_empty = null;
        target.tv_trade_month = null;
        target.tv_all = null;
        target.time_text = null;
        target.tv_middle = null;
        target.smart_refresh_layout = null;
        target.recyclerView = null;
        target.top_right_btn = null;
        target.real_name_num = null;
        target.no_real_name_num = null;

        // Removing each listener releases the anonymous class that holds the final target
        // reference.
        view7f0804fc.setOnClickListener(null);
        view7f0804fc = null;
        view7f08048a.setOnClickListener(null);
        view7f08048a = null;
        view7f0804c5.setOnClickListener(null);
        view7f0804c5 = null;
        view7f08045c.setOnClickListener(null);
        view7f08045c = null;
        view7f080455.setOnClickListener(null);
        view7f080455 = null;
        view7f0800be.setOnClickListener(null);
        view7f0800be = null;
    }
}
