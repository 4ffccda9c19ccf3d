/*
 * Binds the two required views of WithholdDetailActivity into its topBarView and listView fields,
 * and clears them again on unbind. A lookup throws an exception naming the field if its view id is
 * absent or has the wrong type.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class WithholdDetailActivity_ViewBinding implements Unbinder {
    private WithholdDetailActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public WithholdDetailActivity_ViewBinding(WithholdDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithholdDetailActivity_ViewBinding(WithholdDetailActivity target, View source) {
        this.target = target;

        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        WithholdDetailActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.listView = null;
    }
}
