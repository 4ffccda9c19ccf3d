/*
 * Lists four message categories as rows, and tapping one opens NewMessageListActivity with a
 * string "type" extra that says which category to show. onCreate binds the views, registers the
 * activity with CloseActivity and InitApplication, sets the title and then makes the activity
 * itself the click listener for the rows.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

public class MessageTypeActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.message_layout)
	RelativeLayout message_layout;
	@BindView(R.id.order_layout)
	RelativeLayout order_layout;
	@BindView(R.id.notice_layout)
	RelativeLayout notice_layout;
	@BindView(R.id.systemNotice_layout)
	RelativeLayout systemNotice_layout;
	@BindView(R.id.topBarView)
	TopBarView mTopBar;

	private Context context=this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_message_list);
		ButterKnife.bind(this);
		CloseActivity.add(this);
		mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);
		mTopBar.setTitle("消息");
		setOnClick();
	}

	private void setOnClick() {
		// Runs after ButterKnife.bind, which must already have filled these fields.
		message_layout.setOnClickListener(this);
		order_layout.setOnClickListener(this);
		notice_layout.setOnClickListener(this);
		systemNotice_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		// Maps each row to a type extra: message_layout gives "0", order_layout gives "1",
		// notice_layout gives "4" and systemNotice_layout gives "9", and NewMessageListActivity
		// receives the value under the key "type".
		switch (v.getId()){
			case R.id.message_layout:
				intent.setClass(context,NewMessageListActivity.class);
				intent.putExtra("type","0");
				break;
			case R.id.order_layout:
				intent.setClass(context,NewMessageListActivity.class);
				intent.putExtra("type","1");
				break;
			case R.id.notice_layout:
				intent.setClass(context,NewMessageListActivity.class);
				intent.putExtra("type","4");
				break;
			case R.id.systemNotice_layout:
				intent.setClass(context,NewMessageListActivity.class);
				intent.putExtra("type","9");
				break;
			default:
				break;
		}
		startActivity(intent);
	}
}
