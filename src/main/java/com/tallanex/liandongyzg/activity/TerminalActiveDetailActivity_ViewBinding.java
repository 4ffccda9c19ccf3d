/*
 * Connects a TerminalActiveDetailActivity to its layout. Seven views are stored in the activity's
 * fields, and four views get debounced click handlers that call isShowSearch, bigPOS, showAllData
 * and finishThis. Three of the clickable views are also fields; the back button is only a click
 * target. Each clickable view is kept in a private field so unbind can remove its listener before
 * dropping the reference. unbind nulls target first, so a second call throws.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.liandongyzg.R;

public class TerminalActiveDetailActivity_ViewBinding implements Unbinder {
  private TerminalActiveDetailActivity target;

  private View view7f08045c;

  private View view7f080454;

  private View view7f0804fc;

  private View view7f08048a;

  public TerminalActiveDetailActivity_ViewBinding(TerminalActiveDetailActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalActiveDetailActivity_ViewBinding(final TerminalActiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The top_right_btn view is exposed to the activity as search_image, so the field name and the
    // id differ. It is cast after the lookup because the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'search_image' and method 'isShowSearch'");
    target.search_image = Utils.castView(view, R.id.top_right_btn, "field 'search_image'", ImageView.class);
    view7f08045c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isShowSearch();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The layout must hold a SmartRefreshLayout under this id, or the typed lookup fails.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f0804fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f08048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    // top_back_btn has no field on the activity; it is found only so that clicks reach finishThis.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalActiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields set in the constructor are cleared; the activity's other state is left
    // alone.
    target.search_image = null;
    target.listView = null;
    target.rl_empty = null;
    target.smart_refresh = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.sum = null;

    // Listeners are removed in a different order from the one used to bind them, but each of the
    // four stored views is cleared exactly once.
    view7f08045c.setOnClickListener(null);
    view7f08045c = null;
    view7f0804fc.setOnClickListener(null);
    view7f0804fc = null;
    view7f08048a.setOnClickListener(null);
    view7f08048a = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
  }
}
