/*
 * Connects CardNameListActivity to its layout. The top bar, list, search field and search button
 * are filled from required views under a root. The search button also forwards debounced clicks to
 * searchBank. unbind may run only once; it nulls the four fields and detaches the button's
 * listener.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.ClearEditText;
import com.tallanex.liandongyzg.widget.FontTextView;
import com.tallanex.liandongyzg.widget.TopBarView;

public class CardNameListActivity_ViewBinding implements Unbinder {
  private CardNameListActivity target;

  private View view7f08053b;

  public CardNameListActivity_ViewBinding(CardNameListActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CardNameListActivity_ViewBinding(final CardNameListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing or the widget has the wrong
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mCard_lv = Utils.findRequiredViewAsType(source, R.id.card_lv, "field 'mCard_lv'", ListView.class);
    target.title_bar_common_et_search = Utils.findRequiredViewAsType(source, R.id.title_bar_common_et_search, "field 'title_bar_common_et_search'", ClearEditText.class);
    // The search button is needed both as a field and as a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.title_bar_common_tv_search, "field 'title_bar_common_tv_search' and method 'searchBank'");
    target.title_bar_common_tv_search = Utils.castView(view, R.id.title_bar_common_tv_search, "field 'title_bar_common_tv_search'", FontTextView.class);
    view7f08053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBank();
      }
    });
  }

  @Override
  public void unbind() {
    CardNameListActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCard_lv = null;
    target.title_bar_common_et_search = null;
    target.title_bar_common_tv_search = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    view7f08053b.setOnClickListener(null);
    view7f08053b = null;
  }
}
