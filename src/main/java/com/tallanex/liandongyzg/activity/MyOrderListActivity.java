/*
 * Presents the user's orders as four tabs over a CustomViewPager. onCreate binds the views,
 * registers with CloseActivity and InitApplication, sets the tab labels in initView(), and
 * attaches the pager adapter in init(). Each tab's click handler shows its own underline, hides
 * the other three, and moves the pager to that tab's page. The pages are obtained from
 * FragmentFactory using position numbers offset by 9.
 */
package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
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
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.FragmentFactory;
import com.tallanex.liandongyzg.widget.CustomViewPager;
import com.tallanex.liandongyzg.widget.TopBarView;

public class MyOrderListActivity extends BaseFragmentActivity {

	@BindView(R.id.topbar)
	TopBarView mTopBar;

	@BindView(R.id.id_page_vp)
	CustomViewPager mPageVp;

	@BindView(R.id.id_active_tv)
	TextView mTabActiveTv;

	@BindView(R.id.id_order_tv)
	TextView mTabOrderTv;

	@BindView(R.id.id_super_tv)
	TextView mTabSuperTv;

	@BindView(R.id.id_os_tv)
	TextView mTabOSTv;
	@BindView(R.id.id_active_merchant_ll)
	LinearLayout id_active_merchant_ll;

	@BindView(R.id.id_order_message_ll)
	LinearLayout id_order_message_ll;

	@BindView(R.id.id_super_notice_ll)
	LinearLayout id_super_notice_ll;

	@BindView(R.id.id_os_notice_ll)
	LinearLayout id_os_notice_ll;

	@BindView(R.id.id_tab_line_1)
	ImageView id_tab_line_1;

	@BindView(R.id.id_tab_line_2)
	ImageView id_tab_line_2;

	@BindView(R.id.id_tab_line_3)
	ImageView id_tab_line_3;

	@BindView(R.id.id_tab_line_4)
	ImageView id_tab_line_4;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		ButterKnife.bind(this);
		CloseActivity.add(this);
		mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);
		mTopBar.setTitle("我的订单");
		initView();
		init();
	}
	
	private void initView() {
		mTabActiveTv.setText("全部");
		mTabOrderTv.setText("待付款");
		mTabSuperTv.setText("待发货");
		mTabOSTv.setText("待收货");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	private void init() {
		// Called with false before the adapter is attached; the tab handlers below change pages
		// through setCurrentItem.
		mPageVp.setScanScroll(false);
		mPageVp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));

	}

	/**
	 * Supplies the four pages. Page i comes from FragmentFactory.createFragment(i + 9), so factory
	 * ids 9 through 12 are requested. For example, the 待付款 tab at position 1 asks for 10.
	 */
	private class MyFragmentAdapter extends FragmentPagerAdapter {

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return FragmentFactory.createFragment(position + 9);
		}

		@Override
		public int getCount() {
			// Must match the four tab handlers, which select pages 0 to 3. A larger count would
			// add pages that no tab selects.
			return 4;
		}

	}

	/**
	 * The underlines are exclusive: each handler makes exactly one of the four VISIBLE and the
	 * others INVISIBLE. INVISIBLE rather than GONE keeps their layout space, so the tab row does
	 * not shift. The handler then selects the matching page.
	 */
	@OnClick(R.id.id_active_merchant_ll)
	public void ranking_1() {
		id_tab_line_1.setVisibility(View.VISIBLE);

		id_tab_line_2.setVisibility(View.INVISIBLE);
		id_tab_line_3.setVisibility(View.INVISIBLE);
		id_tab_line_4.setVisibility(View.INVISIBLE);
		mPageVp.setCurrentItem(0);

	}

	@OnClick(R.id.id_order_message_ll)
	public void ranking_2() {
		id_tab_line_1.setVisibility(View.INVISIBLE);

		id_tab_line_2.setVisibility(View.VISIBLE);
		id_tab_line_3.setVisibility(View.INVISIBLE);
		id_tab_line_4.setVisibility(View.INVISIBLE);
		mPageVp.setCurrentItem(1);

	}

	@OnClick(R.id.id_super_notice_ll)
	public void ranking_3() {
		id_tab_line_1.setVisibility(View.INVISIBLE);

		id_tab_line_2.setVisibility(View.INVISIBLE);
		id_tab_line_3.setVisibility(View.VISIBLE);
		id_tab_line_4.setVisibility(View.INVISIBLE);
		mPageVp.setCurrentItem(2);
	}

	@OnClick(R.id.id_os_notice_ll)
	public void ranking_4() {
		id_tab_line_1.setVisibility(View.INVISIBLE);

		id_tab_line_2.setVisibility(View.INVISIBLE);
		id_tab_line_3.setVisibility(View.INVISIBLE);
		id_tab_line_4.setVisibility(View.VISIBLE);
		mPageVp.setCurrentItem(3);
	}


	@Override
	protected void onResume() {
		super.onResume();

	}
}
