/*
 * Binds TradeSearchRecordDetailActivity's topBarView, listView and rl_empty from the layout, with
 * no click handlers. Each lookup is required, so a missing id or a wrong type throws
 * IllegalStateException. unbind clears the three fields once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class TradeSearchRecordDetailActivity_ViewBinding implements Unbinder {
    private TradeSearchRecordDetailActivity target;

    public TradeSearchRecordDetailActivity_ViewBinding(TradeSearchRecordDetailActivity target) {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TradeSearchRecordDetailActivity_ViewBinding(TradeSearchRecordDetailActivity target, View source) {
        this.target = target;

        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TradeSearchRecordDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.listView = null;
        target.rl_empty = null;
    }
}
