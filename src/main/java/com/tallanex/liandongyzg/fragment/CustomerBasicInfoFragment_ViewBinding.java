/*
 * Binds the two RecyclerViews of CustomerBasicInfoFragment by view id when constructed, and clears
 * them in unbind. A second unbind throws, because target is already null by then.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class CustomerBasicInfoFragment_ViewBinding implements Unbinder {

    private CustomerBasicInfoFragment target;

    public CustomerBasicInfoFragment_ViewBinding(CustomerBasicInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout has no view with that id or the view is not a
        // RecyclerView.
        target.basic_top_layout = Utils.findRequiredViewAsType(source, R.id.basic_top_layout, "field 'basic_top_layout'", RecyclerView.class);
        target.basic_bottom_layout = Utils.findRequiredViewAsType(source, R.id.basic_bottom_layout, "field 'basic_bottom_layout'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        CustomerBasicInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.basic_top_layout = null;
        target.basic_bottom_layout = null;
    }
}
