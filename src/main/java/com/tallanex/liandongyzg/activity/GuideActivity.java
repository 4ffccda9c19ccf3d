/*
 * Decides at launch whether to show the first-run privacy agreement and guide pages, or to go
 * straight to LoadingActivity. onCreate creates the app's root folder, builds the agreement dialog
 * and reads the "is_first" preference. If that preference is still true, the dialog is shown;
 * otherwise a handler message starts LoadingActivity at once. Accepting the dialog adds three
 * full-screen guide images and sets the preference to false, while declining finishes the
 * activity. Tapping the last guide image calls startMain, which forwards the original intent to
 * LoadingActivity once the preference reads false.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.DRUiUtility;
import com.tallanex.liandongyzg.utils.FileManager;
import com.tallanex.liandongyzg.widget.GuideLayout;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
	private ViewGroup mViewGroup;
	private WebView content;
	private Dialog dialog;
	/**
	 * Every message, whatever its what value, leads to startMainEvent. The handler is built with
	 * the looper of the thread that constructs the activity, so the message runs on that thread.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		 
		@Override
		public boolean handleMessage(Message msg) {
			startMainEvent();
			return false;
		}
	});
	/**
	 * Checks the first-use flag again every 200 ms and sends the start message only once the flag
	 * reads false, so leaving the guide waits until the stored flag has changed.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			if (isFirstUse()) {
				mHandler.postDelayed(mRunnable, 200);
			} else {
				mHandler.sendEmptyMessage(0);
			}
		}
	};
 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout. activity_guide);
		mViewGroup = (ViewGroup) findViewById(R.id.guide_rootlayout);
        DRUiUtility.getUiUtilityInstance().setContext(this);
		// 创建主目录
		try { 
			// A failure while creating the folder is only printed, so the guide still opens.
			initCreateRootDir(this); } catch (Exception e) {
			e.printStackTrace();
		}
		initDialog();
		if (isFirstUse()){
			dialog.show();
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();

            double x = getWindowManager().getDefaultDisplay().getWidth();
            // On a 1080-pixel-wide display the dialog becomes 864 pixels wide, with wrap-content
            // height and a half-strength dim behind it.
            wl.width = (int) (x*0.8);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.dimAmount = 0.5f;
            dialog.getWindow().setAttributes(wl);
 
// 设置背景全透明
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		}else{
			// Returning users skip both the dialog and the guide; message 0 makes mHandler start
			// LoadingActivity and finish this screen.
			mHandler.sendEmptyMessage(0);
		}
	}
	/**
	 * Builds the agreement dialog but does not show it. Its WebView is half the screen height (960
	 * pixels on a 1920-pixel display) and first loads the privacy page; each of the two link
	 * labels reloads that same WebView with its own page.
	 */
	private void initDialog(){
		dialog = new Dialog(this, R.style.dialog_new);
		// Back presses and outside touches cannot dismiss the dialog, so the user has to pick one
		// of the two buttons.
		dialog.setCancelable(false);
		LayoutInflater inflater=LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.layout_privacy_agreement_dialog,null);
		content = (WebView)view.findViewById(R.id.content);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) content.getLayoutParams(); //取控件content当前的布局参数
        linearParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        double height = (double)getWindowManager().getDefaultDisplay().getHeight();
        linearParams.height = (int)(height*0.5);// 控件的高设为屏幕高度的一半
        content.setLayoutParams(linearParams);
        content.loadUrl("https://portal.example/agent/Cooperate.html");
		TextView yinsi = (TextView)view.findViewById(R.id.yinsi);
		yinsi.setText("<联动云掌柜隐私协议>");
        yinsi.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
             content.loadUrl("https://portal.example/agent/Cooperate.html");
          }
        });
        TextView yonghu = (TextView)view.findViewById(R.id.yonghu);
        yonghu.setText("<联动云掌柜用户服务协议>");
        yonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.loadUrl("https://portal.example/agent/userProtocol.html");
            }
        });
		RelativeLayout cancel = (RelativeLayout)view.findViewById(R.id.cancel_layout);
  		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Declining closes both the dialog and the activity and leaves the first-use flag
				// unchanged, so the agreement appears again on the next launch.
				dialog.dismiss();
				finish();
 			}
		});
  		RelativeLayout submit = (RelativeLayout)view.findViewById(R.id.submit_layout);
  		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The guide pages are added before the flag is cleared; the flag must read false
				// by the time the last page is tapped, or startMain falls back to polling.
				dialog.dismiss();
				addGuideLayout();
				updateFistUsePreference();
 			}
		});
  		dialog.setContentView(view);

	}
	// 获取已签名证书
	private Signature[] getRawSignature(Context context, String packageName) {
		// Returns null for a null or empty package name, an unknown package, or missing package
		// info; otherwise it returns the certificates fetched with GET_SIGNATURES.
		if (packageName == null || packageName.length() == 0) {
			return null;
		}
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		if (packageInfo == null) {
			return null;
		} else {
			return packageInfo.signatures;
		}
	}

	// 计算签名数据的MD5十六进制字符串
	private String getSignValidString(byte[] paramArrayOfByte) throws NoSuchAlgorithmException {
		// Takes an MD5 digest of the given bytes and renders it with toHexString as 32 lowercase
		// hex characters.
		MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
		localMessageDigest.update(paramArrayOfByte);
		String signString = toHexString(localMessageDigest.digest());
		return signString;
	}

	/**
	 * 将字节数组转换为十六进制字符串
	 * 
	 * @param b
	 *            字节数组
	 * @return
	 */
	public String toHexString(byte[] b) {
		if (b == null)
			return null;
		StringBuilder sb = new StringBuilder(b.length * 2);
		// Each byte is masked to 0..255 so negative bytes are not sign-extended, and single digits
		// get a leading zero: byte -1 becomes "ff" and byte 10 becomes "0a". A null array gives
		// null and an empty array gives an empty string.
		for (int i = 0; i < b.length; i++) {
			String s = Integer.toHexString(b[i] & 0xFF);
			if (s.length() == 1) {
				sb.append(0);
			}
			sb.append(s);
		}
		return sb.toString();
	}

	/**
	 * 创建主目录
	 * 
	 */
	public File initCreateRootDir(Context context) {
		 
		// The path comes from FileManager, mkdirs creates any missing parent folders, and the File
		// is returned whether or not it was just created.
		String rootDir = FileManager.getRootPath(context);
		File dir = new File(rootDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	private boolean isFirstUse() {
		// When the preference is missing it defaults to true, so a fresh install counts as first
		// use.
		boolean isfist = BuildConfig.isBooleanPreferences("is_first", true);
		return isfist;
	}

	private void updateFistUsePreference() {

		BuildConfig.setBooleanPreferences("is_first", false);

	}

	/**
	 * Builds three full-screen images in display order; only the third has a click listener, and
	 * that listener leaves the guide.
	 */
	private List<View> initGuideView() {
		List<View> mViewList = new ArrayList<>();
		ImageView one = new ImageView(this);
		one.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		one.setBackgroundResource(R.mipmap.guide_one);
		ImageView two = new ImageView(this);
		two.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		two.setBackgroundResource(R.mipmap.guide_two);
		ImageView three = new ImageView(this);
		three.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		three.setBackgroundResource(R.mipmap.guide_three);
		three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startMain();
			}
		});
		mViewList.add(one);
		mViewList.add(two);
		mViewList.add(three);

		return mViewList;

	}
	private void addGuideLayout(){
	 
		// The guide layout is added last to the activity's root view at full size, after whatever
		// that view already holds.
		GuideLayout mGuideLayout = new GuideLayout(this);
		mGuideLayout.init(initGuideView());
		mViewGroup.addView(mGuideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	private void startMain() {
		// Goes on at once when the flag is already false; otherwise it posts mRunnable to wait for
		// the flag to change.
		if (!isFirstUse()) {
			startMainEvent();
		} else {
			mHandler.post(mRunnable);
		}
	}
	 
	private void startMainEvent() {

		// Copying the launching intent carries its action, extras and flags over to
		// LoadingActivity, and finish removes this screen from the back stack.
		Intent intent = new Intent(getIntent());
		 
			intent.setClass(getApplicationContext(), LoadingActivity.class);
		
		startActivity(intent);
		finish();
	}

	@Override
	public void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	// 监听返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here, so it neither closes this screen nor skips the agreement;
		// every other key gets the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 引导界面返回键无效
			return true;
		default:
			break;

		}

		return super.onKeyDown(keyCode, event);
	}

}
