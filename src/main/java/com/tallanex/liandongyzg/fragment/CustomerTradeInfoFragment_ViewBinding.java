/*
 * Binds CustomerTradeInfoFragment's two RecyclerViews, its SmartRefreshLayout and the rl_empty
 * RelativeLayout by view id when constructed, and nulls all four fields in unbind. Each lookup
 * throws if the view is missing or of another type. Calling unbind twice throws, because target is
 * cleared on the first call.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class CustomerTradeInfoFragment_ViewBinding implements Unbinder {

    private CustomerTradeInfoFragment target;

    public CustomerTradeInfoFragment_ViewBinding(CustomerTradeInfoFragment target, View source) {
        this.target = target;

        target.trade_top_list = Utils.findRequiredViewAsType(source, R.id.trade_top_list, "field 'trade_top_list'", RecyclerView.class);
        target.trade_bottom_list = Utils.findRequiredViewAsType(source, R.id.trade_bottom_list, "field 'trade_bottom_list'", RecyclerView.class);
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        CustomerTradeInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails the check above.
        this.target = null;

        target.trade_top_list = null;
        target.trade_bottom_list = null;
        target.smart_refresh_layout = null;
        target.rl_empty = null;
    }
}
