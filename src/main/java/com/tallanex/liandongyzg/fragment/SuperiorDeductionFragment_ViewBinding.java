/*
 * Connects SuperiorDeductionFragment's five annotated view fields to views found by id in the
 * inflated layout, and clears them again on unbind. unbind may run only once: the second call
 * throws, because target has already been set to null.
 */
package com.tallanex.liandongyzg.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class SuperiorDeductionFragment_ViewBinding implements Unbinder {
    private SuperiorDeductionFragment target;

    public SuperiorDeductionFragment_ViewBinding(SuperiorDeductionFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws, naming the field, if the id is missing from the
        // layout or the view is not of the expected type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.real_name_text = Utils.findRequiredViewAsType(source, R.id.real_name_text, "field 'real_name_text'", TextView.class);
        target.no_name_text = Utils.findRequiredViewAsType(source, R.id.no_name_text, "field 'no_name_text'", TextView.class);
        target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", TextView.class);
    }

    @Override
    public void unbind() {
        SuperiorDeductionFragment target = this.target;
        // Guards against double unbinding; target is cleared right after, so a later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.number = null;
        target.real_name_text = null;
        target.no_name_text = null;
        target.add_number = null;
    }
}
