/*
 * Binds the views of a SupplementLineDownActivity layout to the activity's fields and wires three
 * click handlers, then undoes all of it in unbind. The constructor looks up each view by id under
 * a source root, casts it to the field's declared type, and fails if the view is missing. Clicks
 * go through DebouncingOnClickListener to the activity's showBrief, selectPhoto and confirm.
 * selectPhoto receives the clicked view; the other two take no argument. Each clickable view is
 * also kept in a private field so unbind can detach its listener later.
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

public class SupplementLineDownActivity_ViewBinding implements Unbinder {
  private SupplementLineDownActivity target;

  /**
   * The three view fields hold the photo-brief image, the photo row and the confirm button, so
   * unbind can remove their listeners without looking the views up again.
   */
  private View view7f0801e5;

  private View view7f08035e;

  private View view7f080082;

  public SupplementLineDownActivity_ViewBinding(SupplementLineDownActivity target) {
    // The window's decor view is the search root, so the activity must have set its content view
    // before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SupplementLineDownActivity_ViewBinding(final SupplementLineDownActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.tv_money_amount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tv_money_amount'", TextView.class);
    target.pay_way = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'pay_way'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.tv_amount_name = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tv_amount_name'", TextView.class);
    target.tv_amount_txt = Utils.findRequiredViewAsType(source, R.id.tv_amount_txt, "field 'tv_amount_txt'", TextView.class);
    target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    target.tv_bank_txt = Utils.findRequiredViewAsType(source, R.id.tv_bank_txt, "field 'tv_bank_txt'", TextView.class);
    target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
    target.tv_openBank_txt = Utils.findRequiredViewAsType(source, R.id.tv_openbank_txt, "field 'tv_openBank_txt'", TextView.class);
    // iv_photo_brief is both a field and a click target, so it is found once as a plain View and
    // cast in a separate step. The description string names both uses and appears in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_photo_brief, "field 'iv_photo_brief' and method 'showBrief'");
    target.iv_photo_brief = Utils.castView(view, R.id.iv_photo_brief, "field 'iv_photo_brief'", ImageView.class);
    view7f0801e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBrief();
      }
    });
    // rl_photo and btn_confirm are looked up only to attach listeners; neither is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'selectPhoto'");
    view7f08035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    SupplementLineDownActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here with this
    // exception instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_money_amount = null;
    target.pay_way = null;
    target.order_number = null;
    target.tv_amount_name = null;
    target.tv_amount_txt = null;
    target.tv_bank_num = null;
    target.tv_bank_txt = null;
    target.tv_open_bank = null;
    target.tv_openBank_txt = null;
    target.iv_photo_brief = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that references the activity.
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f08035e.setOnClickListener(null);
    view7f08035e = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
