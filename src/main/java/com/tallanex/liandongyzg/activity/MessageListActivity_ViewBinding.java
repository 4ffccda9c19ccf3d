/*
 * Connects MessageListActivity's annotated fields and tab clicks to the views of its layout, and
 * later undoes that link. The constructor looks up each required view under the given root and
 * stores it in the activity's field. For the four tab rows it also installs click listeners that
 * call ranking_1 to ranking_4, and it keeps those row views so their listeners can be removed
 * later. unbind clears every field and listener and may run only once per instance.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.CustomViewPager;
import com.tallanex.liandongyzg.widget.TopBarView;

public class MessageListActivity_ViewBinding implements Unbinder {
	private MessageListActivity target;

	/**
	 * The tab row views are kept only so that unbind can detach their click listeners.
	 */
	private View view2131231122;
	private View view2131231127;
	private View view2131231133;
	private View view2131231129;

	public MessageListActivity_ViewBinding(MessageListActivity target) {
		// Without an explicit root, lookups search the whole window through its decor view, so
		// setContentView must have run first.
		this(target, target.getWindow().getDecorView());
	}

	public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is missing or the view has another type, and
		// the quoted text names the field in that error.
		target.mTabOSTv = Utils.findRequiredViewAsType(source, R.id.id_os_tv, "field 'mTabOSTv'", TextView.class);
		target.mTabSuperTv = Utils.findRequiredViewAsType(source, R.id.id_super_tv, "field 'mTabSuperTv'", TextView.class);
		target.mTabOrderTv = Utils.findRequiredViewAsType(source, R.id.id_order_tv, "field 'mTabOrderTv'", TextView.class);
		target.mTabActiveTv = Utils.findRequiredViewAsType(source, R.id.id_active_tv, "field 'mTabActiveTv'", TextView.class);
		target.mPageVp = Utils.findRequiredViewAsType(source, R.id.id_page_vp, "field 'mPageVp'", CustomViewPager.class);
		target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);


		// Each tab row is looked up once and then cast, so the same view serves both the field and
		// the click listener.
		view = Utils.findRequiredView(source, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll' and method 'ranking_1'");
		target.id_active_merchant_ll = Utils.castView(view, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll'", LinearLayout.class);
		view2131231122 = view;
		// DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
		// a quick double tap switches the page only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ranking_1();
			}
		});


		view = Utils.findRequiredView(source, R.id.id_order_message_ll, "field 'id_order_message_ll' and method 'ranking_2'");
		target.id_order_message_ll = Utils.castView(view, R.id.id_order_message_ll, "field 'id_order_message_ll'", LinearLayout.class);
		view2131231127 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ranking_2();
			}
		});


		view = Utils.findRequiredView(source, R.id.id_super_notice_ll, "field 'id_super_notice_ll' and method 'ranking_3'");
		target.id_super_notice_ll = Utils.castView(view, R.id.id_super_notice_ll, "field 'id_super_notice_ll'", LinearLayout.class);
		view2131231133 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ranking_3();
			}
		});


		view = Utils.findRequiredView(source, R.id.id_os_notice_ll, "field 'id_os_notice_ll' and method 'ranking_4'");
		target.id_os_notice_ll = Utils.castView(view, R.id.id_os_notice_ll, "field 'id_os_notice_ll'", LinearLayout.class);
		view2131231129 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ranking_4();
			}
		});


		target.id_tab_line_1 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_1, "field 'id_tab_line_1'", ImageView.class);
		target.id_tab_line_2 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_2, "field 'id_tab_line_2'", ImageView.class);
		target.id_tab_line_3 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_3, "field 'id_tab_line_3'", ImageView.class);
		target.id_tab_line_4 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_4, "field 'id_tab_line_4'", ImageView.class);
	}

	@Override
	public void unbind() {
		MessageListActivity target = this.target;
		// target is cleared by the first unbind, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to the views.
		target.mTabOSTv = null;
		target.mTabSuperTv = null;
		target.mTabOrderTv = null;
		target.mTabActiveTv = null;
		target.mPageVp = null;
		target.mTopBar = null;

		target.id_active_merchant_ll = null;
		target.id_order_message_ll = null;
		target.id_super_notice_ll = null;
		target.id_os_notice_ll = null;

		target.id_tab_line_1 = null;
		target.id_tab_line_2 = null;
		target.id_tab_line_3 = null;
		target.id_tab_line_4 = null;

		// Removing the listeners stops the row views from holding the activity through the target
		// each listener calls.
		view2131231122.setOnClickListener(null);
		view2131231122 = null;
		view2131231127.setOnClickListener(null);
		view2131231127 = null;
		view2131231133.setOnClickListener(null);
		view2131231133 = null;
		view2131231129.setOnClickListener(null);
		view2131231129 = null;
	}
}
