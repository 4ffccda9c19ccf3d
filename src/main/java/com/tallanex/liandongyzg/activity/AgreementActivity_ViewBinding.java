/*
 * Connects AgreementActivity to its layout. It finds the yinsi and yonghu text views, stores them
 * in the activity and routes their debounced clicks to toyinsi and totonghu. top_back_btn only
 * gets a click handler, which calls tofinsh. Every view that gets a listener is kept in a field
 * here so unbind() can detach it. unbind() clears the activity's two fields, then the listeners,
 * and throws if called a second time.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View view7f08056e;

    private View view7f08056f;

    private View view7f080454;

    /**
     * Defaults the root to the window's decor view, so it only works after setContentView.
     */
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        // Throws if yinsi is absent; the description string names both the field and the method
        // for that error.
        view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'toyinsi'");
        target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
        view7f08056e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toyinsi();
            }
        });
        view = Utils.findRequiredView(source, R.id.yonghu, "field 'yonghu' and method 'totonghu'");
        target.yonghu = Utils.castView(view, R.id.yonghu, "field 'yonghu'", TextView.class);
        view7f08056f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.totonghu();
            }
        });
        // No field is assigned for the back button; only the view is kept, for removing its
        // listener later.
        view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'tofinsh'");
        view7f080454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tofinsh();
            }
        });
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // target is nulled first, so a repeated unbind() hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yinsi = null;
        target.yonghu = null;

        view7f08056e.setOnClickListener(null);
        view7f08056e = null;
        view7f08056f.setOnClickListener(null);
        view7f08056f = null;
        view7f080454.setOnClickListener(null);
        view7f080454 = null;
    }
}
