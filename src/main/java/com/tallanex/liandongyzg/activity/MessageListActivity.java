/*
 * Shows a four-page message screen in which four clickable tab rows sit above a pager whose pages
 * come from FragmentFactory. onCreate inflates the layout, binds the views, registers the activity
 * with InitApplication, sets the title and then installs the pager adapter. Each tab click shows
 * only its own underline image and moves the pager to the matching page, so the tab state and the
 * page stay in step only through these handlers. A listener set from outside is told whenever the
 * activity restarts, and a Handler can show or hide a progress dialog or show a toast on request.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.FragmentFactory;
import com.tallanex.liandongyzg.listener.ReStartListener;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.CustomViewPager;
import com.tallanex.liandongyzg.widget.TopBarView;

public class MessageListActivity extends BaseFragmentActivity {
	private static final String TAG = "MessageListActivity";
	@BindView(R.id.topbar)
	TopBarView mTopBar;//公共头部
	@BindView(R.id.id_os_tv)
	TextView mTabOSTv;//平台公告
	@BindView(R.id.id_super_tv)
	TextView mTabSuperTv;//超级老板
	@BindView(R.id.id_order_tv)
	TextView mTabOrderTv;//订单消息
	@BindView(R.id.id_active_tv)
	TextView mTabActiveTv;//活动商家
	@BindView(R.id.id_page_vp)
	CustomViewPager mPageVp;//页面ViewPager

	/**
	 * Clickable tab row bound to ranking_1, which selects page 0.
	 */
	@BindView(R.id.id_active_merchant_ll)
	LinearLayout id_active_merchant_ll;

	@BindView(R.id.id_order_message_ll)
	LinearLayout id_order_message_ll;

	@BindView(R.id.id_super_notice_ll)
	LinearLayout id_super_notice_ll;

	@BindView(R.id.id_os_notice_ll)
	LinearLayout id_os_notice_ll;

	/**
	 * Underline images for the four tabs; each ranking_ handler leaves only its own line visible
	 * and hides the other three.
	 */
	@BindView(R.id.id_tab_line_1)
	ImageView id_tab_line_1;
	@BindView(R.id.id_tab_line_2)
	ImageView id_tab_line_2;
	@BindView(R.id.id_tab_line_3)
	ImageView id_tab_line_3;
	@BindView(R.id.id_tab_line_4)
	ImageView id_tab_line_4;

	private Context mContext = this;

	/**
	 * Holds a single listener, so a later setReStartListener call replaces the earlier one and
	 * passing null turns the callback off.
	 */
	private ReStartListener reStartListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		// Binding must follow setContentView so the views exist, and it must come before mTopBar
		// is used and before initView and init, which read bound fields.
		ButterKnife.bind(this);
		mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);
		initView();
		init();
	}

	public void setReStartListener(ReStartListener reStartListener) {
		this.reStartListener = reStartListener;
	}

	/**
	 * Tab rows map to pages by index: the active merchant row to 0, the order row to 1, the super
	 * notice row to 2 and the OS notice row to 3.
	 */
	@OnClick(R.id.id_active_merchant_ll)
	public void  ranking_1(){
		id_tab_line_1.setVisibility(View.VISIBLE);
		id_tab_line_2.setVisibility(View.INVISIBLE);
		id_tab_line_3.setVisibility(View.INVISIBLE);
		id_tab_line_4.setVisibility(View.INVISIBLE);
		mPageVp.setCurrentItem(0);
	}

	@OnClick(R.id.id_order_message_ll)
	public void  ranking_2(){
		id_tab_line_1.setVisibility(View.INVISIBLE);
		id_tab_line_2.setVisibility(View.VISIBLE);
		id_tab_line_3.setVisibility(View.INVISIBLE);
		id_tab_line_4.setVisibility(View.INVISIBLE);
		mPageVp.setCurrentItem(1);

	}

	@OnClick(R.id.id_super_notice_ll)
	public void  ranking_3(){
		id_tab_line_1.setVisibility(View.INVISIBLE);
		id_tab_line_2.setVisibility(View.INVISIBLE);
		id_tab_line_3.setVisibility(View.VISIBLE);
		id_tab_line_4.setVisibility(View.INVISIBLE);
		mPageVp.setCurrentItem(2);

	}
	@OnClick(R.id.id_os_notice_ll)
	public void  ranking_4(){
		id_tab_line_1.setVisibility(View.INVISIBLE);
		id_tab_line_2.setVisibility(View.INVISIBLE);
		id_tab_line_3.setVisibility(View.INVISIBLE);
		id_tab_line_4.setVisibility(View.VISIBLE);
		mPageVp.setCurrentItem(3);
	}
	/**
	 * 初始化
	 */
	private void init() {
		mPageVp.setScanScroll(false);
		// The adapter's four pages line up with the indexes 0 to 3 that the four tab handlers set.
		mPageVp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		mTopBar.setTitle("消息中心");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs when a stopped activity comes back, not on first creation, so the
		// listener hears only those returns.
		if (reStartListener != null){
			reStartListener.reStart();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private class MyFragmentAdapter extends FragmentPagerAdapter {

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Pager positions are offset by 5 before they reach the factory, so position 0 asks
			// for fragment 5 and position 3 asks for fragment 8.
			return FragmentFactory.createFragment(position + 5);
		}

		@Override
		public int getCount() {
			// Must stay at four to match the tab handlers, which set pages 0 to 3.
			return 4;
		}
	}

	/**
	 * Handles UI requests keyed by resource ids in msg.what, and ignores any other what value.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.ui_show_dialog:
				// The progress dialog and the toast both need a Context, so these checks skip them
				// when mContext is null.
				if (mContext != null) {
					HProgress.show(mContext, null);
				}
				break;
			case R.id.ui_dismiss_dialog:
				HProgress.dismiss();
				break;
			case R.id.ui_show_text:
				if (mContext != null) {
					// msg.arg1 is passed to AppToast as the toast text, so senders of ui_show_text
					// must fill arg1.
					AppToast.showLongText(mContext, msg.arg1);
				}
				break;
			default:
				break;
			}
		};
	};
}
