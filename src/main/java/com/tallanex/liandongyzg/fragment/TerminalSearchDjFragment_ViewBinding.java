/*
 * Connects TerminalSearchDjFragment's five annotated view fields and two click handlers to views
 * found by id in the inflated layout. The search view serves both as a field and as the trigger
 * for searchInfo; the scan view has no field and only triggers getSN. Both use ButterKnife's
 * debouncing listener. unbind nulls the fields, detaches both listeners and throws if called a
 * second time.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class TerminalSearchDjFragment_ViewBinding implements Unbinder {
    private TerminalSearchDjFragment target;

    /**
     * Kept only so unbind can remove the click listener it installs.
     */
    private View viewSearch;

    private View viewScan;

    public TerminalSearchDjFragment_ViewBinding(final TerminalSearchDjFragment target, View source) {
        this.target = target;

        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.sn_edit = Utils.findRequiredViewAsType(source, R.id.sn_edit, "field 'sn_edit'", EditText.class);
        // A single lookup serves both the field and the click target, so the error text names both
        // uses.
        View view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'searchInfo'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener calls through the captured final target, which unbind does not
                // clear, so it is detached at unbind instead.
                target.searchInfo();
            }
        });
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        // The scan view has no field, so its lookup error names only the method.
        view = Utils.findRequiredView(source, R.id.scan, "method 'getSN'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getSN();
            }
        });
    }

    @Override
    public void unbind() {
        TerminalSearchDjFragment target = this.target;
        // A second unbind fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh_layout = null;
        target.sn_edit = null;
        target.search = null;
        target.rl_empty = null;
        target.listView = null;

        // Removing the listeners drops their reference to the fragment along with the stored
        // views.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
