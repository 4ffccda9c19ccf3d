/*
 * Binds the pre-verification form's views into AuthenticationBeforeActivity with ButterKnife.
 * These include the name, ID-number, card-number, phone and code inputs, the bank and area rows,
 * the photo views, a checkbox and several buttons. The constructor looks up each view by id under
 * the source root, assigns it to the matching activity field where there is one, and attaches a
 * click listener that forwards to a handler method. Every clicked view is also kept in a private
 * field so unbind can detach its listener. unbind then nulls the activity fields and may be called
 * only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class AuthenticationBeforeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what rejects a repeated unbind.
   */
  private AuthenticationBeforeActivity target;

  /**
   * Each of the fourteen View fields holds one clickable view solely so unbind can remove its
   * listener; none is read anywhere else in this class.
   */
  private View view7f08034b;

  private View view7f080079;

  private View view7f08034d;

  private View view7f0802d7;

  private View view7f0802d8;

  private View view7f080064;

  private View view7f080407;

  private View view7f080406;

  private View view7f08053f;

  private View view7f08005f;

  private View view7f080491;

  private View view7f080489;

  private View view7f080283;

  private View view7f0803ff;

  public AuthenticationBeforeActivity_ViewBinding(AuthenticationBeforeActivity target) {
    // Searching from the decor view lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationBeforeActivity_ViewBinding(final AuthenticationBeforeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // EditText, naming the field from the quoted text.
    target.tv_scanname = Utils.findRequiredViewAsType(source, R.id.tv_scanname, "field 'tv_scanname'", EditText.class);
    target.tv_scannumber = Utils.findRequiredViewAsType(source, R.id.tv_scannumber, "field 'tv_scannumber'", EditText.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once,
    // castView checks its type for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
    target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
    view7f08034b = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks, so a fast double tap normally reaches goBankCity once; the same holds for every
    // listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankCity(p0);
      }
    });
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
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    // photo_image2, photo_image3, takePhotoTwo, takePhotoThree and the bank image each forward to
    // a different handler. Handlers that take a View receive the clicked view as p0.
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
    // The field name and id differ here: the view with id bank_image is stored in photo_image, and
    // its clicks go to getbankCard.
    view = Utils.findRequiredView(source, R.id.bank_image, "field 'photo_image' and method 'getbankCard'");
    target.photo_image = Utils.castView(view, R.id.bank_image, "field 'photo_image'", ImageView.class);
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getbankCard(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    view7f08053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    // The input with id tv_phone_num is stored in the field named mUsernameEdit.
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mUsernameEdit'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    // From here on, back, tv_arguement, tv_agree, nextstep and takePhoto2 are bound only for their
    // clicks and have no activity field, so unbind touches only their listeners.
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
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'pinClick'");
    view7f080489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextstep, "method 'next'");
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoto2, "method 'getCardNumber'");
    view7f0803ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCardNumber(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationBeforeActivity target = this.target;
    // Clearing target before any other work means a second call fails here rather than on the
    // already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seventeen activity fields means the activity no longer references the views.
    target.tv_scanname = null;
    target.tv_scannumber = null;
    target.rl_bank_city = null;
    target.bt_complete = null;
    target.rl_bank_select = null;
    target.tv_area_province = null;
    target.tv_cardnum = null;
    target.tv_bank = null;
    target.photo_image2 = null;
    target.photo_image3 = null;
    target.photo_image = null;
    target.takePhotoTwo = null;
    target.takePhotoThree = null;
    target.mVerifiedBtn = null;
    target.mUsernameEdit = null;
    target.mVerifiedEdit = null;
    target.mCheckBox = null;

    // Each listener is removed before its field is nulled. The listener's anonymous class holds
    // the activity, so leaving it set would keep the activity reachable from the view.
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
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f080406.setOnClickListener(null);
    view7f080406 = null;
    view7f08053f.setOnClickListener(null);
    view7f08053f = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f080491.setOnClickListener(null);
    view7f080491 = null;
    view7f080489.setOnClickListener(null);
    view7f080489 = null;
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f0803ff.setOnClickListener(null);
    view7f0803ff = null;
  }
}
