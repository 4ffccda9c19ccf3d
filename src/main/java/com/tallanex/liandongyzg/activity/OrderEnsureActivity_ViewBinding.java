/*
 * Binds OrderEnsureActivity's views and three click handlers by id, and releases them on unbind.
 * Each findRequiredViewAsType call looks a view up in the source view and assigns it, typed, to
 * the activity field named in its message string, which appears in the error if the view is
 * absent. rl_address_info, discount_layout and tv_pay_show get debounced listeners calling
 * setAddress, showDiscount and payShow. Those three views are kept in fields so unbind can detach
 * the listeners. unbind nulls target first, so a second call throws instead of running twice.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.FontTextView;
import com.tallanex.liandongyzg.widget.MaxLengthEditText;
import com.tallanex.liandongyzg.widget.TopBarView;

public class OrderEnsureActivity_ViewBinding implements Unbinder {
  private OrderEnsureActivity target;

  private View view2131231253;

  private View view2131230907;

  private View view2131230921;

  public OrderEnsureActivity_ViewBinding(OrderEnsureActivity target) {
    // Uses the window's decor view as the search root, so it must be called only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEnsureActivity_ViewBinding(final OrderEnsureActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.tv_receiver_name_text = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_text, "field 'tv_receiver_name_text'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // rl_address_info is both a field and a click target, so findRequiredView fetches the untyped
    // view once and castView types it for the field.
    view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rl_address_info' and method 'setAddress'");
    target.rl_address_info = Utils.castView(view, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
    view2131231253 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards the
    // click through doClick to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    // The layout id tvew_total_money_show differs from the field name tv_total_money_show; a
    // rename on either side must keep this mapping.
    target.tv_total_money_show = Utils.findRequiredViewAsType(source, R.id.tvew_total_money_show, "field 'tv_total_money_show'", TextView.class);
    target.iv_pos_image = Utils.findRequiredViewAsType(source, R.id.iv_pos_image, "field 'iv_pos_image'", ImageView.class);
    target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
    target.tv_pos_num = Utils.findRequiredViewAsType(source, R.id.tv_pos_num, "field 'tv_pos_num'", TextView.class);
    // Likewise, layout id tv_pos_privce maps to field tv_pos_price.
    target.tv_pos_price = Utils.findRequiredViewAsType(source, R.id.tv_pos_privce, "field 'tv_pos_price'", TextView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", FontTextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", FontTextView.class);
    target.tv_address_show = Utils.findRequiredViewAsType(source, R.id.tv_address_show, "field 'tv_address_show'", TextView.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedbackEdit, "field 'feedbackEdit'", MaxLengthEditText.class);
    view = Utils.findRequiredView(source, R.id.discount_layout, "field 'discount_layout' and method 'showDiscount'");
    target.discount_layout = Utils.castView(view, R.id.discount_layout, "field 'discount_layout'", RelativeLayout.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDiscount();
      }
    });
    target.discount_money = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discount_money'", TextView.class);
    // tv_pay_show only triggers payShow and has no field on the activity, so this class keeps the
    // view solely so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_pay_show, "method 'payShow'");
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payShow();
      }
    });
  }

  @Override
  public void unbind() {
    OrderEnsureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_receiver_name_text = null;
    target.tv_receiver_name = null;
    target.tv_receiver_phone = null;
    target.tv_address = null;
    target.rl_address_info = null;
    target.tv_total_money_show = null;
    target.iv_pos_image = null;
    target.tv_pos_name = null;
    target.tv_pos_num = null;
    target.tv_pos_price = null;
    target.minus = null;
    target.number = null;
    target.plus = null;
    target.tv_address_show = null;
    target.feedbackEdit = null;
    target.discount_layout = null;
    target.discount_money = null;

    // The listeners are removed after the activity fields are nulled; these fields still reach the
    // views.
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
