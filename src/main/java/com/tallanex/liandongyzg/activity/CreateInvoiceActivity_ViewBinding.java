/*
 * Binds CreateInvoiceActivity's invoice form under a root view. The constructor stores the top
 * bar, the company detail text views, the amount and sender edit fields and the receive address in
 * the activity. It then attaches debounced click listeners for the photo preview, camera, scan and
 * confirm controls. Only take_photo is both an activity field and a click target; the other three
 * clickable views are held only here, so unbind detaches listeners through this object's own
 * fields.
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
import com.tallanex.liandongyzg.widget.TopBarView;

public class CreateInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; unbind nulls it, so a second unbind throws.
   */
  private CreateInvoiceActivity target;

  private View view2131231207;

  private View view2131231201;

  private View view2131231298;

  private View view2131231645;

  public CreateInvoiceActivity_ViewBinding(CreateInvoiceActivity target) {
    // Searches from the window's decor view, covering the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public CreateInvoiceActivity_ViewBinding(final CreateInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view is not of the requested type.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'", TextView.class);
    target.company_phone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'company_phone'", TextView.class);
    target.company_bank = Utils.findRequiredViewAsType(source, R.id.company_bank, "field 'company_bank'", TextView.class);
    target.company_id_number = Utils.findRequiredViewAsType(source, R.id.company_id_number, "field 'company_id_number'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.send_name = Utils.findRequiredViewAsType(source, R.id.send_name, "field 'send_name'", EditText.class);
    target.send_phone = Utils.findRequiredViewAsType(source, R.id.send_phone, "field 'send_phone'", EditText.class);
    target.send_id = Utils.findRequiredViewAsType(source, R.id.send_id, "field 'send_id'", EditText.class);
    target.send_company = Utils.findRequiredViewAsType(source, R.id.send_company, "field 'send_company'", EditText.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
    // A single lookup feeds both the take_photo ImageView field and its getBigImage listener.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'getBigImage'");
    target.take_photo = Utils.castView(view, R.id.take_photo, "field 'take_photo'", ImageView.class);
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBigImage();
      }
    });
    // take_photo_image is bound only for clicks; takeCamera receives the clicked view p0.
    view = Utils.findRequiredView(source, R.id.take_photo_image, "method 'takeCamera'");
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeCamera(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_number, "method 'scanCode'");
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'submitCode'");
    view2131231645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
  }

  @Override
  public void unbind() {
    CreateInvoiceActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing so any repeat call fails the check above.
    this.target = null;

    target.topBarView = null;
    target.company_name = null;
    target.number = null;
    target.company_address = null;
    target.company_phone = null;
    target.company_bank = null;
    target.company_id_number = null;
    target.money = null;
    target.send_name = null;
    target.send_phone = null;
    target.send_id = null;
    target.send_company = null;
    target.receive_address = null;
    target.take_photo = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // activity through the listener closures.
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231645.setOnClickListener(null);
    view2131231645 = null;
  }
}
