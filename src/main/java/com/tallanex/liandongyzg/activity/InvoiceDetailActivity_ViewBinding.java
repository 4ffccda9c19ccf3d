/*
 * Connects InvoiceDetailActivity's annotated fields and click handlers to the views in its layout,
 * in the form ButterKnife expects of an Unbinder. The constructor looks up each required view by
 * id, casts it and assigns it to the target, then attaches debouncing click listeners that call
 * getBigImage and finishThis. unbind reverses this: it clears the target reference, sets each
 * bound field to null and removes both listeners, and it can succeed only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
    private InvoiceDetailActivity target;

    private View view2131231752;
    private View view2131231731;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole content set by
     * setContentView; the activity must set its layout before this runs.
     */
    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The findRequired calls throw when an id is missing or the view has the wrong type, and the
     * quoted field description goes into the message.
     */
    public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'", TextView.class);
        target.company_phone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'company_phone'", TextView.class);
        target.company_bank = Utils.findRequiredViewAsType(source, R.id.company_bank, "field 'company_bank'", TextView.class);
        target.company_id_number = Utils.findRequiredViewAsType(source, R.id.company_id_number, "field 'company_id_number'", TextView.class);
        target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.send_name = Utils.findRequiredViewAsType(source, R.id.send_name, "field 'send_name'", TextView.class);
        target.send_phone = Utils.findRequiredViewAsType(source, R.id.send_phone, "field 'send_phone'", TextView.class);
        target.send_id = Utils.findRequiredViewAsType(source, R.id.send_id, "field 'send_id'", TextView.class);
        target.send_company = Utils.findRequiredViewAsType(source, R.id.send_company, "field 'send_company'", TextView.class);
        // take_photo is both a field and a click target, so it is looked up once, cast for the
        // field, and kept so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'getBigImage'");
        target.take_photo = Utils.castView(view, R.id.take_photo, "field 'take_photo'", ImageView.class);
        view2131231752 = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a quick double tap calls getBigImage only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getBigImage();
            }
        });
        target.company_name_title = Utils.findRequiredViewAsType(source, R.id.company_name_title, "field 'company_name_title'", TextView.class);
        target.number_title = Utils.findRequiredViewAsType(source, R.id.number_title, "field 'number_title'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        // sure has no field, only the finishThis handler, so the view is kept just to clear its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.sure, "method 'finishThis'");
        view2131231731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceDetailActivity target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so any later unbind call fails the check above.
        this.target = null;

        target.topBarView = null;
        target.company_name = null;
        target.number = null;
        target.company_address = null;
        target.company_phone = null;
        target.company_bank = null;
        target.company_id_number = null;
        target.receive_address = null;
        target.money = null;
        target.send_name = null;
        target.send_phone = null;
        target.send_id = null;
        target.send_company = null;
        target.take_photo = null;
        target.company_name_title = null;
        target.number_title = null;
        target.reason = null;

        // The listeners are removed so that the views no longer hold references back to the
        // activity.
        view2131231752.setOnClickListener(null);
        view2131231752 = null;
        view2131231731.setOnClickListener(null);
        view2131231731 = null;
    }
}
