/*
 * Connects BindingCardActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view by id and writes it straight into the activity's fields. If a
 * required view is missing or has the wrong type, it throws an exception that names the field.
 * no_bank and rl_change_card also get click listeners that call toAddBank and changeCard. unbind
 * reverses all of this, and it can run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class BindingCardActivity_ViewBinding implements Unbinder {
  private BindingCardActivity target;

  private View noBankClickable;
  private View changeCardClickable;

  public BindingCardActivity_ViewBinding(BindingCardActivity target) {
    // Takes the window's decor view as the root, so it must run after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindingCardActivity_ViewBinding(final BindingCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is missing or the
    // view has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.miv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'miv_line'", ImageView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.miv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'miv'", ImageView.class);
    target.personal_name = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personal_name'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bank_number = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bank_number'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.company_bank_name = Utils.findRequiredViewAsType(source, R.id.company_bank_name, "field 'company_bank_name'", TextView.class);
    target.company_bank_number = Utils.findRequiredViewAsType(source, R.id.company_bank_number, "field 'company_bank_number'", TextView.class);
    target.company_account = Utils.findRequiredViewAsType(source, R.id.company_account, "field 'company_account'", RelativeLayout.class);
    target.personal_account = Utils.findRequiredViewAsType(source, R.id.personal_account, "field 'personal_account'", RelativeLayout.class);
    target.personal_content = Utils.findRequiredViewAsType(source, R.id.personal_content, "field 'personal_content'", RelativeLayout.class);
    // Found once as a plain View so that the same instance can be cast into the field, kept for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.no_bank, "field 'no_bank' and method 'toAddBank'");
    target.no_bank = Utils.castView(view, R.id.no_bank, "field 'no_bank'", RelativeLayout.class);
    noBankClickable = view;
    // DebouncingOnClickListener suppresses a second click that arrives right after the first, so a
    // quick double tap opens the add-card screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_card, "field 'rl_change_card' and method 'changeCard'");
    target.rl_change_card = Utils.castView(view, R.id.rl_change_card, "field 'rl_change_card'", TextView.class);
    changeCardClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCard();
      }
    });
    target.rl_change_card_icon = Utils.findRequiredViewAsType(source, R.id.rl_change_card_icon, "field 'rl_change_card_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindingCardActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.miv_line = null;
    target.card_name = null;
    target.user_name = null;
    target.miv = null;
    target.personal_name = null;
    target.bank_name = null;
    target.bank_number = null;
    target.company_name = null;
    target.company_bank_name = null;
    target.company_bank_number = null;
    target.company_account = null;
    target.personal_account = null;
    target.personal_content = null;
    target.no_bank = null;
    target.rl_change_card = null;
    target.rl_change_card_icon = null;

    // Detaching the listeners stops a later click on these views from calling into the unbound
    // activity.
    noBankClickable.setOnClickListener(null);
    noBankClickable = null;
    changeCardClickable.setOnClickListener(null);
    changeCardClickable = null;
  }
}
