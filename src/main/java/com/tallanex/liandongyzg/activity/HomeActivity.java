/*
 * Hosts the main screen as four fragment pages in a ViewPager that is driven by a bottom tab bar
 * instead of swiping. onCreate binds views with ButterKnife and reads optional notice, ad image
 * and ad target extras from the launching intent. It then wires up the tabs and shows the notice
 * and ad dialogs. Tab clicks and page changes both call the matching highlight method, which
 * repaints every icon and label. Leaving by the back key takes two presses within three seconds;
 * the second press broadcasts a "finish" action before the default handling runs.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.FragmentFactory;
import com.tallanex.liandongyzg.fragment.NewHomeFragment;
import com.tallanex.liandongyzg.listener.HomeRightListener;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.widget.AdPopUpDialog;
import com.tallanex.liandongyzg.widget.CommentTipDialog;
import com.tallanex.liandongyzg.widget.CustomViewPager;

/***
 * 
 * 使用ViewPager实现TabHost
 */
public class HomeActivity extends FragmentActivity implements HomeRightListener, View.OnClickListener{
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long preTime;

    /**
     * These fields are filled by HomeActivity_ViewBinding when ButterKnife.bind runs; they are
     * null before that call and again after unbind.
     */
    @BindView(R.id.home)
	RelativeLayout home;
	@BindView(R.id.myViewPager)
	CustomViewPager myViewPager;
	@BindView(R.id.layout_today)
	RelativeLayout layout_today;
	@BindView(R.id.profit_layout)
	RelativeLayout profit_layout;
	@BindView(R.id.layout_machine)
	RelativeLayout layout_machine;
	@BindView(R.id.layout_personal)
	RelativeLayout layout_personal;

	@BindView(R.id.image_home)
	ImageView image_home;
	@BindView(R.id.image_profit)
	ImageView image_profit;
	@BindView(R.id.image_machine)
	ImageView image_machine;
	@BindView(R.id.image_person)
	ImageView image_person;
	@BindView(R.id.text_home)
	TextView text_home;
	@BindView(R.id.text_profit)
	TextView text_profit;
	@BindView(R.id.text_machine)
	TextView text_machine;
	@BindView(R.id.text_personal)
	TextView text_personal;
	/**
	 * Created in initData; it serves pages 0 to 3 through FragmentFactory.
	 */
	private MyFragmentAdapter adapter;

	/**
	 * These hold intent extras, and each may be null. imgUrl decides whether the ad popup shows,
	 * targetUrl is where the ad's enter button leads, and notice is the announcement text.
	 */
	private String imgUrl;
    private AdPopUpDialog adDialog;
    private String targetUrl;
    private String notice;

    @Override
    public View onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		InitApplication.getInstance().addActivity(this);
		// Publishes this activity through the static BuildConfig.HOME_CONTEXT field; the extras
		// are read before showDialog because it depends on them.
		BuildConfig.HOME_CONTEXT = this;
		// Binding has to come before initData, which calls methods on the bound views.
		ButterKnife.bind(this);
        imgUrl = getIntent().getStringExtra("imgUrl");
        targetUrl = getIntent().getStringExtra("targetUrl");
        notice = getIntent().getStringExtra("notice");
        initData();
        showDialog();
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                    NewHomeFragment homeFragment = (NewHomeFragment) adapter.getItem(0);

                }
            }
        }
    }

    private void initData()
    {
        layout_today.setOnClickListener(this);
        layout_machine.setOnClickListener(this);
        profit_layout.setOnClickListener(this);
        layout_personal.setOnClickListener(this);

        // A limit of 4 is at least the page count, so all four fragments stay alive once loaded
        // instead of being torn down when the user moves away.
        myViewPager.setOffscreenPageLimit(4);
        //设置ViewPager适配器
        adapter=new MyFragmentAdapter(getSupportFragmentManager());
        myViewPager.setAdapter(adapter);
        myViewPager.setScanScroll(false);//设置是否可以滑动
        //ViewPager页面改变监听器
        myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //i ：当前页面，及你点击滑动的页面
                //v:当前页面偏移的百分比
                //i1:当前页面偏移的像素位置
            }

            @Override
            public void onPageSelected(int position) {
                // Positions map 0 to home, 1 to machine, 2 to profit and 3 to personal, the same
                // order onClick uses. A page change from any source, including onRightCLick,
                // therefore repaints the tab bar.
                switch (position) {
                    case 0:
                        homeCheck();
                        break;
                    case 1:
                        machineCheck();
                        break;
                    case 2:
                        profit();
                        break;
                    case 3:
                        personalCheck();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //i没有变化时为0，开始滑动时为1，滑动结束为2
            }
        });
    }
    public void showDialog(){
		// Any non-null notice, even an empty one, opens a modal announcement whose single button
		// only dismisses it.
		if(notice!=null){
			final CommentTipDialog dialog=new CommentTipDialog(this,R.style.mydialog);
			dialog.show();
			dialog.setCancelable(false);
			dialog.setTipInfo("公告",notice,"确定");
			dialog.setClickListener(new CommentTipDialog.ClickListenerInterface(){

                @Override
                public void doClickListener() {
                    dialog.dismiss();
                }

            });
		}
		// The ad needs a non-empty image URL; if both notice and imgUrl are set, both dialogs are
		// shown.
		if(imgUrl!=null&&!"".equals(imgUrl)){
            //网络图片 加载

			 adDialog=new AdPopUpDialog(this,R.style.mydialog,false);

            adDialog.setUrl(imgUrl);
            adDialog.setAdOnClickListener(new AdPopUpDialog.AdOnClickListener() {
                @Override
                public void enterClick() {
                    // Without targetUrl the enter tap does nothing and the ad stays open. With it,
                    // AssistActivity starts with display 7 and the URL, and the ad closes.
                    if (targetUrl!=null){
                        Intent intent = new Intent(HomeActivity.this, AssistActivity.class);
                        intent.putExtra("display", 7);
                        intent.putExtra("targetUrl", targetUrl);
                        startActivity(intent);
                        adDialog.dismiss();
                    }
                }

                @Override
                public void closeClick() {
                    adDialog.dismiss();
                }

                @Override
                public void quickClick() {

                }
            });
            adDialog.show();
        }

	}
    @Override
    public void onRightCLick() {
	    // Jumps to the personal page, and onPageSelected then moves the highlight to that tab.
	    myViewPager.setCurrentItem(3);
	}

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The highlight is also repainted directly, because setCurrentItem on the page already
			// shown does not fire onPageSelected.
			case R.id.layout_today:
				homeCheck();
				myViewPager.setCurrentItem(0);
				break;
			case R.id.layout_machine:
				machineCheck();
				myViewPager.setCurrentItem(1);
				break;
			case R.id.profit_layout:
				profit();
				myViewPager.setCurrentItem(2);
				break;
			case R.id.layout_personal:
				personalCheck();
				myViewPager.setCurrentItem(3);
				break;
		}
	}

	/**
	 * Each of the four highlight methods gives its own tab the _p icon and a #E60033 label, and
	 * gives every other tab the _n icon and #828282, so exactly one tab is highlighted.
	 */
	public void homeCheck(){
		image_home.setImageResource(R.mipmap.home_p);
		image_machine.setImageResource(R.mipmap.zixun_n);
		image_person.setImageResource(R.mipmap.my_n);
		image_profit.setImageResource(R.mipmap.sy_n);

		text_profit.setTextColor(Color.parseColor("#828282"));
		text_home.setTextColor(Color.parseColor("#E60033"));
		text_machine.setTextColor(Color.parseColor("#828282"));
		text_personal.setTextColor(Color.parseColor("#828282"));
	}

	public void machineCheck(){
		image_home.setImageResource(R.mipmap.home_n);
		image_machine.setImageResource(R.mipmap.zixun_p);
		image_person.setImageResource(R.mipmap.my_n);
		image_profit.setImageResource(R.mipmap.sy_n);

		text_profit.setTextColor(Color.parseColor("#828282"));
		text_home.setTextColor(Color.parseColor("#828282"));
		text_machine.setTextColor(Color.parseColor("#E60033"));
		text_personal.setTextColor(Color.parseColor("#828282"));
	}

	public void profit(){
		image_home.setImageResource(R.mipmap.home_n);
		image_machine.setImageResource(R.mipmap.zixun_n);
		image_person.setImageResource(R.mipmap.my_n);
		image_profit.setImageResource(R.mipmap.sy_p);

		text_profit.setTextColor(Color.parseColor("#E60033"));
		text_home.setTextColor(Color.parseColor("#828282"));
		text_machine.setTextColor(Color.parseColor("#828282"));
		text_personal.setTextColor(Color.parseColor("#828282"));
	}

	public void personalCheck(){

		image_home.setImageResource(R.mipmap.home_n);
		image_machine.setImageResource(R.mipmap.zixun_n);
		image_person.setImageResource(R.mipmap.my_p);
		image_profit.setImageResource(R.mipmap.sy_n);

		text_profit.setTextColor(Color.parseColor("#828282"));
		text_home.setTextColor(Color.parseColor("#828282"));
		text_machine.setTextColor(Color.parseColor("#828282"));
		text_personal.setTextColor(Color.parseColor("#E60033"));
	}

	/**
	 * getCount must stay at 4 to match the cases in onPageSelected and onClick; each position is
	 * passed to FragmentFactory.createFragment.
	 */
	private class MyFragmentAdapter extends FragmentPagerAdapter{

		public MyFragmentAdapter(FragmentManager fm) {
			super(fm);
		}
		/**
		 * 返回position对应的页面
		 */
		@Override
		public Fragment getItem(int position) {
			return FragmentFactory.createFragment(position);
		}
		@Override
		public int getCount() {
			return 4;
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. For example, a press at 10000 ms shows the toast and sets
        // preTime to 10000. A press at 11500 ms is only 1500 ms later, under 3000, so the "finish"
        // broadcast goes out and the event falls through to super.onKeyDown.
        if (keyCode == 4) {//判断点击的是否为返回键
            long currentTime = System.currentTimeMillis(); //系统当前时间
            if (currentTime - preTime >= 3000) {
                preTime = currentTime;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                sendBroadcast(new Intent().setAction("finish"));//发送Action为"finish"的广播
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
