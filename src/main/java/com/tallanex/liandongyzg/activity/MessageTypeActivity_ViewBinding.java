/*
 * Fills MessageTypeActivity's five view fields from its layout and clears them again in unbind. It
 * installs no click listeners, so the activity wires its row clicks itself after binding.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class MessageTypeActivity_ViewBinding implements Unbinder {
	private MessageTypeActivity target;

	public MessageTypeActivity_ViewBinding(MessageTypeActivity activity) {
		// Uses the window's decor view as the search root, which holds the content only after
		// setContentView has run.
		this(activity, activity.getWindow().getDecorView());
	}

	public MessageTypeActivity_ViewBinding(MessageTypeActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view is not of the given class, and the
		// quoted text names the field in that error.
		target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
		target.message_layout = Utils.findRequiredViewAsType(source, R.id.message_layout,
		 "field 'message_layout'", RelativeLayout.class);
		target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout,
		 "field 'order_layout'", RelativeLayout.class);
		target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout,
		 "field 'notice_layout'", RelativeLayout.class);
		target.systemNotice_layout = Utils.findRequiredViewAsType(source, R.id.systemNotice_layout,
		 "field 'systemNotice_layout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		MessageTypeActivity target = this.target;
		// target is cleared by the first unbind, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTopBar = null;
		target.message_layout = null;
		target.order_layout = null;
		target.notice_layout = null;
		target.systemNotice_layout = null;

	}
}
