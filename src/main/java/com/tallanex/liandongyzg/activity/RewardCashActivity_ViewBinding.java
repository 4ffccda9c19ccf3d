/*
 * Wires the cash-out screen to its activity. The constructor looks up every required view in the
 * source tree and assigns the typed ones to the activity's fields. It gives eight of those views
 * click listeners that call the activity's methods, and unbind undoes both. Clicked views are also
 * kept in fields here, because unbind must remove their listeners even though four of them (back,
 * detail, add-bank and submit) have no field on the activity. Binding must come after the layout
 * is set, since a missing id or a view of the wrong type throws; unbind may be called only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

/**
 * Binds the cash-out form's views and routes its account, invoice, back, detail, card and
 * submit clicks to the activity.
 */
public class RewardCashActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first by unbind, which is how a second unbind is detected.
   */
  private RewardCashActivity target;

  /**
   * Each of the eight view fields from here on holds one clicked view, so unbind can remove its
   * listener.
   */
  private View view7f080a00;

  private View view7f080a1b;

  private View view7f080a36;

  private View view7f080a51;

  private View view7f080a6c;

  private View view7f080a87;

  private View view7f080aa2;

  private View view7f080abd;

  public RewardCashActivity_ViewBinding(RewardCashActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RewardCashActivity_ViewBinding(final RewardCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the quoted description in its message;
    // castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'bankCard' and method 'changeBankCard'");
    target.bankCard = Utils.castView(view, R.id.tv_bank_name, "field 'bankCard'", TextView.class);
    view7f080a00 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs a posted reset, so
    // a quick double tap calls changeBankCard once. The block is shared by every such listener, so
    // a tap on another bound button in that moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBankCard();
      }
    });
    // Plain fields are looked up and type-checked but get no listener here.
    target.cashOut = Utils.findRequiredViewAsType(source, R.id.cashout, "field 'cashOut'", EditText.class);
    target.crash_notice = Utils.findRequiredViewAsType(source, R.id.crash_notice, "field 'crash_notice'", TextView.class);
    target.crash_all = Utils.findRequiredViewAsType(source, R.id.crash_all, "field 'crash_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoice, "field 'invoice' and method 'toInvoice'");
    target.invoice = Utils.castView(view, R.id.invoice, "field 'invoice'", TextView.class);
    view7f080a1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInvoice();
      }
    });
    target.check_radio_service = Utils.findRequiredViewAsType(source, R.id.check_radio_service, "field 'check_radio_service'", RadioButton.class);
    target.check_radio_profit = Utils.findRequiredViewAsType(source, R.id.check_radio_profit, "field 'check_radio_profit'", RadioButton.class);
    target.check_radio_other = Utils.findRequiredViewAsType(source, R.id.check_radio_other, "field 'check_radio_other'", RadioButton.class);
    // The radio buttons and their group are only bound; reacting to a selection is left to the
    // activity.
    target.radio_group_type = Utils.findRequiredViewAsType(source, R.id.radio_group_type, "field 'radio_group_type'", RadioGroup.class);
    target.account_layout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.company_account, "field 'company_account' and method 'toCompany'");
    target.company_account = Utils.castView(view, R.id.company_account, "field 'company_account'", TextView.class);
    view7f080a36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_account, "field 'personal_account' and method 'toPersonal'");
    target.personal_account = Utils.castView(view, R.id.personal_account, "field 'personal_account'", TextView.class);
    view7f080a51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPersonal();
      }
    });
    target.crash_money = Utils.findRequiredViewAsType(source, R.id.crash_money, "field 'crash_money'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.no_bank_layout = Utils.findRequiredViewAsType(source, R.id.no_bank_layout, "field 'no_bank_layout'", LinearLayout.class);
    target.no_bank = Utils.findRequiredViewAsType(source, R.id.no_bank, "field 'no_bank'", TextView.class);
    // Back, detail, add-bank and submit are bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view7f080a6c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'toDetail'");
    view7f080a87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "method 'toAddBank'");
    view7f080aa2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'confirm_draw'");
    view7f080abd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submitting goes through confirm_draw under the same shared debounce as the other
        // buttons.
        target.confirm_draw();
      }
    });
  }

  @Override
  public void unbind() {
    RewardCashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets these views be released while the activity object lives
    // on.
    target.bankCard = null;
    target.cashOut = null;
    target.crash_notice = null;
    target.crash_all = null;
    target.invoice = null;
    target.check_radio_service = null;
    target.check_radio_profit = null;
    target.check_radio_other = null;
    target.radio_group_type = null;
    target.account_layout = null;
    target.company_account = null;
    target.personal_account = null;
    target.crash_money = null;
    target.listView = null;
    target.no_bank_layout = null;
    target.no_bank = null;

    // Each listener is removed before its reference is dropped, so a view still held elsewhere no
    // longer calls into the activity.
    view7f080a00.setOnClickListener(null);
    view7f080a00 = null;
    view7f080a1b.setOnClickListener(null);
    view7f080a1b = null;
    view7f080a36.setOnClickListener(null);
    view7f080a36 = null;
    view7f080a51.setOnClickListener(null);
    view7f080a51 = null;
    view7f080a6c.setOnClickListener(null);
    view7f080a6c = null;
    view7f080a87.setOnClickListener(null);
    view7f080a87 = null;
    view7f080aa2.setOnClickListener(null);
    view7f080aa2 = null;
    view7f080abd.setOnClickListener(null);
    view7f080abd = null;
  }
}
