/*
 * Connects CardAuthenticatingActivity to its layout. It fills five fields (two EditTexts, an
 * ImageView and two TextViews) from required views under a root. It also wires six clickable views
 * to the activity's handlers through debouncing listeners. Two of those views, bank_image and
 * bank_name, are both stored in fields and clickable; the other four are held only here so that
 * their listeners can be removed. unbind may run at most once; it nulls the activity's fields,
 * then detaches and forgets each held view.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class CardAuthenticatingActivity_ViewBinding implements Unbinder {
  private CardAuthenticatingActivity target;

  private View view7f080057;

  private View view7f080162;

  private View view7f08020a;

  private View view7f080276;

  private View view7f0802c5;

  private View view7f0804b2;

  public CardAuthenticatingActivity_ViewBinding(
      CardAuthenticatingActivity target) {
    // With only the activity given, the window's decor view is the search root, so the whole
    // window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CardAuthenticatingActivity_ViewBinding(
      final CardAuthenticatingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a missing id or the wrong widget type fails
    // at bind time and not later on first use.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.id_number_edit = Utils.findRequiredViewAsType(source, R.id.id_number_edit, "field 'id_number_edit'", EditText.class);
    // This view is needed twice, as a field and as a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.bank_image, "field 'bank_image' and method 'toBankCard'");
    target.bank_image = Utils.castView(view, R.id.bank_image, "field 'bank_image'", ImageView.class);
    view7f080057 = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a double tap triggers toBankCard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBankCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bank_name' and method 'choiceBankName'");
    target.bank_name = Utils.castView(view, R.id.bank_name, "field 'bank_name'", TextView.class);
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // choiceBankName takes no argument, so the clicked view is not passed on, unlike
        // toBankCard and scanBankCard.
        target.choiceBankName();
      }
    });
    target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_scan, "method 'scanBankCard'");
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBankCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'finisThis'");
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finisThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_name_layout, "method 'choiceBankCity'");
    view7f0802c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceBankCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_text, "method 'submitText'");
    view7f0804b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitText();
      }
    });
  }

  @Override
  public void unbind() {
    CardAuthenticatingActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.id_number_edit = null;
    target.bank_image = null;
    target.bank_name = null;
    target.city_name = null;

    // Each view is held only so its listener can be cleared here; clearing it breaks the reference
    // from the view back to the activity through the anonymous listener.
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
    view7f0804b2.setOnClickListener(null);
    view7f0804b2 = null;
  }
}
