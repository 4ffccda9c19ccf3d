/*
 * Connects ChoiceBankCardActivity's widgets to its layout and routes four clicks to its methods.
 * The constructor finds six views by id and stores them in the activity's fields. It then attaches
 * debounced click listeners that call whichBank, finishThis, choiceBankCity and saveInfo. unbind
 * undoes all of this once: it clears the activity's fields, detaches the listeners and drops its
 * own references.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class ChoiceBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private ChoiceBankCardActivity target;

  private View viewRlWhichBank;

  private View viewTopBackBtn;

  private View viewRlBankCity;

  private View viewBtnSubmit;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content view can
   * be found.
   */
  public ChoiceBankCardActivity_ViewBinding(ChoiceBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceBankCardActivity_ViewBinding(final ChoiceBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must succeed. The quoted text names the member in the error raised when the id
    // is missing or the view has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.tv_bank_city = Utils.findRequiredViewAsType(source, R.id.tv_bank_city, "field 'tv_bank_city'", TextView.class);
    target.tv_card_bank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'tv_card_bank'", TextView.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_card_number_again = Utils.findRequiredViewAsType(source, R.id.et_card_number_again, "field 'et_card_number_again'", EditText.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_which_bank, "method 'whichBank'");
    viewRlWhichBank = view;
    // The listener captures the final target, which is why unbind has to detach it. Being
    // debounced, it ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whichBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    viewTopBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "method 'choiceBankCity'");
    viewRlBankCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceBankCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'saveInfo'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceBankCardActivity target = this.target;
    // The target is read and nulled before any cleanup, so a second unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_bank_city = null;
    target.tv_card_bank = null;
    target.et_card_number = null;
    target.et_card_number_again = null;
    target.tv_receiver_name = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    viewRlWhichBank.setOnClickListener(null);
    viewRlWhichBank = null;
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewRlBankCity.setOnClickListener(null);
    viewRlBankCity = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
