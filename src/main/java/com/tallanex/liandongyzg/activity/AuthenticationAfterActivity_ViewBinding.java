/*
 * Binds the verified-information screen's name and ID-number text views and its two photo views
 * into the activity with ButterKnife, and sends clicks on the back view to finishThis. unbind
 * clears those fields and the back view's listener, and throws if it is called a second time.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;

public class AuthenticationAfterActivity_ViewBinding implements Unbinder {
  private AuthenticationAfterActivity target;

  private View view7f08005f;

  public AuthenticationAfterActivity_ViewBinding(AuthenticationAfterActivity target) {
    // The decor view is the search root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationAfterActivity_ViewBinding(final AuthenticationAfterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field
    // from the quoted text.
    target.name_text = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.id_number_text = Utils.findRequiredViewAsType(source, R.id.id_number_text, "field 'id_number_text'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.image_front = Utils.findRequiredViewAsType(source, R.id.image_front, "field 'image_front'", ImageView.class);
    // The back view has no activity field; it is kept in view7f08005f only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationAfterActivity target = this.target;
    // target is cleared before anything else, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_text = null;
    target.id_number_text = null;
    target.image_back = null;
    target.image_front = null;

    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
  }
}
