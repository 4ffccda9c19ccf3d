/*
 * Binds SettlementActivity's annotated fields to views found under a source view. These cover the
 * top bar, receiver name and phone, address texts, totals, transport text, the order list and the
 * feedback editor. A tap on the address row calls setAddress and a tap on the pay view calls
 * payShow. The one-argument constructor searches the window's decor view. unbind clears all eleven
 * fields and both listeners, and it may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.MaxLengthEditText;
import com.tallanex.liandongyzg.widget.TopBarView;
import com.tallanex.liandongyzg.widget.WrapContentListView;

public class SettlementActivity_ViewBinding implements Unbinder {
    private SettlementActivity target;

    /**
     * The two click-target views are kept only so unbind can remove their listeners.
     */
    private View view2131231955;
    private View view2131231562;

    public SettlementActivity_ViewBinding(SettlementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the view is absent or has another type, naming the
        // intended field in the message.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
        target.tv_receiver_name_text = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_text, "field 'tv_receiver_name_text'", TextView.class);
        target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
        target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // The address row is looked up once and then cast, so the same view both fills
        // rl_address_info and takes the setAddress listener.
        view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rl_address_info' and method 'setAddress'");
        target.rl_address_info = Utils.castView(view, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
        view2131231562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAddress();
            }
        });
        // The field tv_total_money_show is bound to the view id tvew_total_money_show; the two
        // names differ, so renaming either one needs both kept in step.
        target.tv_total_money_show = Utils.findRequiredViewAsType(source, R.id.tvew_total_money_show, "field 'tv_total_money_show'", TextView.class);
        target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
        target.tv_address_show = Utils.findRequiredViewAsType(source, R.id.tv_address_show, "field 'tv_address_show'", TextView.class);
        // The order list is a WrapContentListView, and a view of any other class under this id
        // makes the lookup throw.
        target.lv_settlement = Utils.findRequiredViewAsType(source, R.id.lv_settlement, "field 'lv_settlement'", WrapContentListView.class);

        // The feedback field must be a MaxLengthEditText, the app's own widget class, or binding
        // fails.
        target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedbackEdit, "field 'feedbackEdit'", MaxLengthEditText.class);

        // The pay view is bound to payShow only and is never written into an activity field.
        view = Utils.findRequiredView(source, R.id.tv_pay_show, "method 'payShow'");
        view2131231955 = view;
        // Debouncing keeps a quick double tap from calling payShow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payShow();
            }
        });
    }

    @Override
    public void unbind() {
        SettlementActivity target = this.target;
        // Clearing target before the fields makes any repeated unbind throw at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTopBar = null;
        target.tv_receiver_name_text = null;
        target.tv_receiver_name = null;
        target.tv_receiver_phone = null;
        target.tv_address = null;
        target.rl_address_info = null;
        target.tv_total_money_show = null;
        target.tv_transport = null;
        target.tv_address_show = null;
        target.lv_settlement = null;
        target.feedbackEdit = null;
        // Listeners are detached before the stored view references are dropped, so the views no
        // longer point back to the activity.
        view2131231562.setOnClickListener(null);
        view2131231562 = null;

        view2131231955.setOnClickListener(null);
        view2131231955 = null;
    }
}
