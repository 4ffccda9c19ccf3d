/*
 * Wires an ActivationActivity to its layout. The constructor looks up each required view under a
 * root view and stores typed references in the activity's fields. It also puts debounced click
 * listeners on five views, and those listeners call back into the activity. The clicked views are
 * kept in this object's own fields, because unbind() needs them to detach the listeners after the
 * activity's fields are cleared. unbind() may run only once: it nulls the activity's view fields
 * and every kept view.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.ClearEditText;

public class ActivationActivity_ViewBinding implements Unbinder {
    private ActivationActivity target;

    /**
     * Held only so unbind() can remove the listener from this view; the same holds for the other
     * View fields below.
     */
    private View view7f0804fb;

    private View view7f0804fd;

    private View view7f08045c;

    private View view7f080443;

    private View view7f080454;

    /**
     * Uses the window's decor view as the root, so it has to run after the activity's content view
     * is set, or the required lookups fail.
     */
    public ActivationActivity_ViewBinding(ActivationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivationActivity_ViewBinding(final ActivationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout, and the quoted
        // description goes into that error message.
        target.title_bar_common_et_search = Utils.findRequiredViewAsType(source, R.id.title_bar_common_et_search, "field 'title_bar_common_et_search'", ClearEditText.class);
        target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
        // The view is fetched once as a plain View so that the same instance becomes the typed
        // field and also gets the click listener.
        view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'tradeDay'");
        target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
        view7f0804fb = view;
        // DebouncingOnClickListener drops further clicks until the next frame, so a quick double
        // tap calls tradeDay only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tradeDay(p0);
            }
        });
        // The layout id is spelled tv_trade_mounth while the field is tv_trade_month; renaming the
        // id means changing both lookups on these two lines.
        view = Utils.findRequiredView(source, R.id.tv_trade_mounth, "field 'tv_trade_month' and method 'tradeMonth'");
        target.tv_trade_month = Utils.castView(view, R.id.tv_trade_mounth, "field 'tv_trade_month'", TextView.class);
        view7f0804fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tradeMonth(p0);
            }
        });
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'showTradeTopSearch'");
        target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", ImageView.class);
        view7f08045c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTradeTopSearch();
            }
        });
        target.title_bar_common_rv_viewGroup = Utils.findRequiredViewAsType(source, R.id.title_bar_common_rv_viewGroup, "field 'title_bar_common_rv_viewGroup'", LinearLayout.class);
        // The cancel and back buttons only get click handlers; the activity holds no field for
        // either of them.
        view = Utils.findRequiredView(source, R.id.title_bar_common_tv_cancle, "method 'cancelTradeTopSearch'");
        view7f080443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelTradeTopSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'back'");
        view7f080454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ActivationActivity target = this.target;
        // target is nulled below, so a second unbind() stops here instead of calling
        // setOnClickListener on the already nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar_common_et_search = null;
        target.commonListViewShow = null;
        target.tv_trade_day = null;
        target.tv_trade_month = null;
        target.rl_empty = null;
        target.top_right_btn = null;
        target.title_bar_common_rv_viewGroup = null;

        // Clearing each listener drops that view's reference to the anonymous class, which in turn
        // holds the activity.
        view7f0804fb.setOnClickListener(null);
        view7f0804fb = null;
        view7f0804fd.setOnClickListener(null);
        view7f0804fd = null;
        view7f08045c.setOnClickListener(null);
        view7f08045c = null;
        view7f080443.setOnClickListener(null);
        view7f080443 = null;
        view7f080454.setOnClickListener(null);
        view7f080454 = null;
    }
}
