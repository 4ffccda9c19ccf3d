/*
 * Binds a TradeSearchRecordActivity to its layout. The constructor assigns ten view fields and
 * attaches debouncing click listeners to six views, two of which get no field. Each click forwards
 * to a method on the activity. Each listener view is stored here, so unbind can clear its
 * listener. Lookups are required, so the content view must exist first, and a missing id or a
 * wrong type throws IllegalStateException. unbind may run only once.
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

public class TradeSearchRecordActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings are already cleared.
     */
    private TradeSearchRecordActivity target;

    /**
     * These views carry listeners and are held only so unbind can detach them.
     */
    private View view7f0804fb;
    private View view7f0804fc;
    private View view7f08048a;
    private View view7f0804c5;
    private View view7f080455;
    private View view7f0800be;

    public TradeSearchRecordActivity_ViewBinding(TradeSearchRecordActivity target) {
        // Needs the activity's content view already set, because views are looked up under the
        // window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TradeSearchRecordActivity_ViewBinding(final TradeSearchRecordActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        // Each of the three period views is both a field and a click target: tv_trade_day goes to
        // mPOS, tv_trade_month to bigPOS, and tv_middle to ePOS.
        view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'mPOS'");
        target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
        view7f0804fb = view;
        // The debouncing listener suppresses a click that arrives before clicking has been
        // re-enabled after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mPOS();
            }
        });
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
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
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
        target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
        // top_back_tv gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
        view7f080455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
        // Here choice_text forwards to incomeDetail, and the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.choice_text, "method 'incomeDetail'");
        view7f0800be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.incomeDetail();
            }
        });
    }

    @Override
    public void unbind() {
        TradeSearchRecordActivity target = this.target;
        // Fails fast on a repeated unbind, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.rl_empty = null;
        target.tv_trade_day = null;
        target.tv_trade_month = null;
        target.tv_all = null;
        target.number = null;
        target.tv_middle = null;
        target.smart_refresh_layout = null;
        target.recyclerView = null;
        target.time_text = null;

        // Clearing each listener releases the anonymous class that captures target.
        view7f0804fb.setOnClickListener(null);
        view7f0804fb = null;
        view7f0804fc.setOnClickListener(null);
        view7f0804fc = null;
        view7f08048a.setOnClickListener(null);
        view7f08048a = null;
        view7f0804c5.setOnClickListener(null);
        view7f0804c5 = null;
        view7f080455.setOnClickListener(null);
        view7f080455 = null;
        view7f0800be.setOnClickListener(null);
        view7f0800be = null;
    }
}
