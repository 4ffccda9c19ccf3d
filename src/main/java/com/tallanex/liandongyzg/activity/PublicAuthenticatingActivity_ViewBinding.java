/*
 * Connects a PublicAuthenticatingActivity to its layout. The constructor finds each required child
 * view under a root view, writes it into the activity's fields, and attaches debounced click
 * listeners that call activity handlers. unbind undoes both. Most fields are EditText, TextView,
 * ImageView, CheckBox or layout views with no listener. Clickable views are also stored in private
 * fields here so their listeners can be detached. Some views, such as back and tv_agree, are bound
 * only for their clicks and never reach an activity field. The one-argument constructor searches
 * the window's decor view, and unbind may run only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class PublicAuthenticatingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which makes a later unbind throw.
   */
  private PublicAuthenticatingActivity target;

  /**
   * Holds the rl_bank_city view so unbind can remove its listener. Each of the sixteen view fields
   * below is paired the same way with the view assigned to it in the constructor.
   */
  private View view7f08034b;

  private View view7f080079;

  private View view7f08034d;

  private View view7f0802d7;

  private View view7f0802d8;

  private View view7f080407;

  private View view7f080406;

  private View view7f0802d6;

  private View view7f0802d9;

  private View view7f08005f;

  private View view7f080491;

  private View view7f080489;

  private View view7f08034c;

  private View view7f08034e;

  private View view7f0803ff;

  private View view7f080064;

  public PublicAuthenticatingActivity_ViewBinding(PublicAuthenticatingActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window. The
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and any missing or wrongly typed view makes Utils throw. Fields bound
   * before the failing one stay assigned, and no listeners are attached after it.
   */
  public PublicAuthenticatingActivity_ViewBinding(final PublicAuthenticatingActivity target,
      View source) {
    this.target = target;

    View view;
    // These EditText views are only looked up. Nothing in this class listens to their text.
    target.tv_scanname = Utils.findRequiredViewAsType(source, R.id.tv_scanname, "field 'tv_scanname'", EditText.class);
    target.tv_scannumber = Utils.findRequiredViewAsType(source, R.id.tv_scannumber, "field 'tv_scannumber'", EditText.class);
    // This handler receives the clicked view p0. complete and bankSelect, below, take no argument
    // and get nothing.
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
    target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
    view7f08034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankCity(p0);
      }
    });
    // The click is debounced, so a quick double tap on bt_complete calls complete once.
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'bt_complete' and method 'complete'");
    target.bt_complete = Utils.castView(view, R.id.bt_complete, "field 'bt_complete'", Button.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_select, "field 'rl_bank_select' and method 'bankSelect'");
    target.rl_bank_select = Utils.castView(view, R.id.rl_bank_select, "field 'rl_bank_select'", RelativeLayout.class);
    view7f08034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelect();
      }
    });
    target.tv_area_province = Utils.findRequiredViewAsType(source, R.id.tv_area_province, "field 'tv_area_province'", TextView.class);
    target.tv_area_province_private = Utils.findRequiredViewAsType(source, R.id.tv_area_province_private, "field 'tv_area_province_private'", TextView.class);
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", EditText.class);
    target.tv_cardnum_private = Utils.findRequiredViewAsType(source, R.id.tv_cardnum_private, "field 'tv_cardnum_private'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_bank_private = Utils.findRequiredViewAsType(source, R.id.tv_bank_private, "field 'tv_bank_private'", TextView.class);
    // The pairing of image views with handlers does not follow their numbering. photo_image goes
    // to setPhoto2, photo_image2 to getIdCardInfo2, photo_image3 to setPhoto, photo_image4 to
    // setPhoto3, takePhotoTwo to getIdCardInfo, and takePhotoThree to getIdCardInfo3.
    view = Utils.findRequiredView(source, R.id.photo_image2, "field 'photo_image2' and method 'getIdCardInfo2'");
    target.photo_image2 = Utils.castView(view, R.id.photo_image2, "field 'photo_image2'", ImageView.class);
    view7f0802d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_image3, "field 'photo_image3' and method 'setPhoto'");
    target.photo_image3 = Utils.castView(view, R.id.photo_image3, "field 'photo_image3'", ImageView.class);
    view7f0802d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhoto(p0);
      }
    });
    // takePhotoTwo is a field-bound view with its own id. It is distinct from takePhoto2, which is
    // bound further down only for its click.
    view = Utils.findRequiredView(source, R.id.takePhotoTwo, "field 'takePhotoTwo' and method 'getIdCardInfo'");
    target.takePhotoTwo = Utils.castView(view, R.id.takePhotoTwo, "field 'takePhotoTwo'", ImageView.class);
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoThree, "field 'takePhotoThree' and method 'getIdCardInfo3'");
    target.takePhotoThree = Utils.castView(view, R.id.takePhotoThree, "field 'takePhotoThree'", ImageView.class);
    view7f080406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo3(p0);
      }
    });
    // Further input and display views with no listener. They are kept only so the activity can
    // read them or set them.
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", EditText.class);
    target.company_id = Utils.findRequiredViewAsType(source, R.id.company_id, "field 'company_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.photo_image, "field 'photo_image' and method 'setPhoto2'");
    target.photo_image = Utils.castView(view, R.id.photo_image, "field 'photo_image'", ImageView.class);
    view7f0802d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhoto2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_image4, "field 'photo_image4' and method 'setPhoto3'");
    target.photo_image4 = Utils.castView(view, R.id.photo_image4, "field 'photo_image4'", ImageView.class);
    view7f0802d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhoto3(p0);
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    // The field is mCheckBox but the id is checkBox. The message string names the field, so a
    // failed lookup points at the activity member.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    target.ly_private_layout = Utils.findRequiredViewAsType(source, R.id.ly_private_layout, "field 'ly_private_layout'", LinearLayout.class);
    target.tv_banknumber = Utils.findRequiredViewAsType(source, R.id.tv_banknumber, "field 'tv_banknumber'", EditText.class);
    target.tv_subbranch = Utils.findRequiredViewAsType(source, R.id.tv_subbranch, "field 'tv_subbranch'", EditText.class);
    // From here on, views are bound only for their clicks. None is stored in the activity, so
    // unbind removes their listeners but has no activity field to clear for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arguement, "method 'arguement'");
    view7f080491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arguement();
      }
    });
    // tv_agree's handler pinClick takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'pinClick'");
    view7f080489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinClick();
      }
    });
    // The private-side bank city handler receives the view, like goBankCity. bankSelectPrivate,
    // next, takes none, like bankSelect.
    view = Utils.findRequiredView(source, R.id.rl_bank_city_private, "method 'goBankCityPrivate'");
    view7f08034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankCityPrivate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_select_private, "method 'bankSelectPrivate'");
    view7f08034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelectPrivate();
      }
    });
    // takePhoto2 forwards to getCardNumber with the clicked view. It has no field, unlike
    // takePhotoTwo.
    view = Utils.findRequiredView(source, R.id.takePhoto2, "method 'getCardNumber'");
    view7f0803ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCardNumber(p0);
      }
    });
    // The last listener attached. If any lookup before it threw, this view stays without a
    // handler.
    view = Utils.findRequiredView(source, R.id.bank_image, "method 'setBankImage'");
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBankImage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field first, so a repeated call fails fast with
    // IllegalStateException.
    PublicAuthenticatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the 24 activity fields the constructor assigned, releasing the activity's
    // references to the views.
    target.tv_scanname = null;
    target.tv_scannumber = null;
    target.rl_bank_city = null;
    target.bt_complete = null;
    target.rl_bank_select = null;
    target.tv_area_province = null;
    target.tv_area_province_private = null;
    target.tv_cardnum = null;
    target.tv_cardnum_private = null;
    target.tv_bank = null;
    target.tv_bank_private = null;
    target.photo_image2 = null;
    target.photo_image3 = null;
    target.takePhotoTwo = null;
    target.takePhotoThree = null;
    target.company_name = null;
    target.company_id = null;
    target.photo_image = null;
    target.photo_image4 = null;
    target.reason = null;
    target.mCheckBox = null;
    target.ly_private_layout = null;
    target.tv_banknumber = null;
    target.tv_subbranch = null;

    // Removes the listener from each tracked view, then drops the reference. The anonymous
    // listeners capture target, so detaching them keeps the views from holding the activity.
    view7f08034b.setOnClickListener(null);
    view7f08034b = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f08034d.setOnClickListener(null);
    view7f08034d = null;
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
    view7f0802d8.setOnClickListener(null);
    view7f0802d8 = null;
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f080406.setOnClickListener(null);
    view7f080406 = null;
    view7f0802d6.setOnClickListener(null);
    view7f0802d6 = null;
    view7f0802d9.setOnClickListener(null);
    view7f0802d9 = null;
    // The click-only views are cleared in the same way. Their private fields are the only place
    // this class kept them.
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f080491.setOnClickListener(null);
    view7f080491 = null;
    view7f080489.setOnClickListener(null);
    view7f080489 = null;
    view7f08034c.setOnClickListener(null);
    view7f08034c = null;
    view7f08034e.setOnClickListener(null);
    view7f08034e = null;
    view7f0803ff.setOnClickListener(null);
    view7f0803ff = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
