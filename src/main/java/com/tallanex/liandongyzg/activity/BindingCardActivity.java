/*
 * Shows the agent's bound settlement accounts, a company (public) one and a personal (private)
 * one, and lets the user change the personal card or add one. Each onResume, each RESULT_OK return
 * from the change screen, and each tap on the miv image call requestCardList(1). That method posts
 * the agent number as JSON through a NetContent task. NetContent's handleResult parses the reply
 * into BankForPublicAndPrivate and switches between the company block, the personal block with its
 * change controls, and the no_bank prompt. mHandler is handed to each task; by message code it
 * shows or dismisses the progress dialog or shows a text.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BankForPublicAndPrivate;
import com.tallanex.liandongyzg.jsondto.BindingBankCardListRequestDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡绑定或者更换
 */
public class BindingCardActivity extends BaseActivity {

	private Context mContext = this;
	@BindView(R.id.topbar)
    TopBarView mTopBar;
	@BindView(R.id.iv_line)
	ImageView miv_line;
	@BindView(R.id.card_name)
	TextView card_name;
	@BindView(R.id.user_name)
	TextView user_name;
	@BindView(R.id.iv)
	ImageView miv;
	@BindView(R.id.personal_name)
	TextView personal_name;
	@BindView(R.id.bank_name)
	TextView bank_name;
	@BindView(R.id.bank_number)
	TextView bank_number;
	@BindView(R.id.company_name)
	TextView company_name;
	@BindView(R.id.company_bank_name)
	TextView company_bank_name;
	@BindView(R.id.company_bank_number)
	TextView company_bank_number;
	@BindView(R.id.company_account)
	RelativeLayout company_account;
	@BindView(R.id.personal_account)
	RelativeLayout personal_account;
	@BindView(R.id.personal_content)
	RelativeLayout personal_content;
	@BindView(R.id.no_bank)
	RelativeLayout no_bank;
	@BindView(R.id.rl_change_card)
	TextView rl_change_card;
	@BindView(R.id.rl_change_card_icon)
	ImageView rl_change_card_icon;

	/**
	 * Request code for ChoiceBankCardActivity; onActivityResult refetches only when this code
	 * comes back with RESULT_OK.
	 */
	private static final int INFO_CODE = 1;
	private String companyname;
	private String personalname;

	/**
	 * Nothing in this class clears this flag, so every onResume refetches the list, including the
	 * return from CardAuthenticatingActivity.
	 */
	private boolean isFirstInto = true; //是否第一次进入
	private String realName = "";
	private String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawings_money);
		ButterKnife.bind(this);
		mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);

		mTopBar.setTitle(getResources().getString(R.string.main_card_list));
		mTopBar.setRightVisible(false);
		mTopBar.mIvRight.setVisibility(View.GONE);

		type = getIntent().getStringExtra("type");

		// Acts only on finger-up but returns true for every event, so the image consumes the whole
		// gesture and one tap sends one request.
		miv.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					requestCardList(1);
				}
				return true;
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == INFO_CODE){
			requestCardList(1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		miv_line.setVisibility(View.GONE);

		if (isFirstInto) {
			requestCardList(1);
		}
	}

	@OnClick(R.id.rl_change_card)
	public void changeCard(){
		Intent intent = new Intent(BindingCardActivity.this, ChoiceBankCardActivity.class);
		// personalname is the holder name from the last reply that had a private card; it stays
		// null until such a reply arrives.
		intent.putExtra("realName", personalname);
		startActivityForResult(intent, INFO_CODE);
	}

	@OnClick(R.id.no_bank)
	public void toAddBank(){
		Intent intent = new Intent(BindingCardActivity.this, CardAuthenticatingActivity.class);
		startActivity(intent);
	}

	/**
	 * @param type 1:请求
	 */
	private void requestCardList(int type) {
		// Only type 1 builds a request; any other value does nothing.
		if (type == 1) {
			BindingBankCardListRequestDTO dto = new BindingBankCardListRequestDTO();
			// The agent number is read from shared preferences under "agent_name", and the
			// serialized DTO is sent as the single form field "requestData".
			dto.setAgentNumber(BuildConfig.getSharedPreferences("agent_name"));

			String json = MyGson.toJson(dto);
			Map<String, String> params = new HashMap<>();
			params.put("requestData", json);
			// The action path passed to execute reaches handleNetworkProcess as params[0].
			new BindingCardActivity.NetContent(mHandler, type, params).execute("pmsMerchantBankAction/selectBankForPublicAndPrivate.action");
		}
	}



	/**
	 * Resource ids serve as message codes here: show the progress dialog, dismiss it, or make miv
	 * visible and clickable and toast msg.arg1; any other code is ignored.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case R.id.ui_show_dialog:
					if (mContext != null)
						HProgress.show(mContext, null);
					break;
				case R.id.ui_dismiss_dialog:
					HProgress.dismiss();
					break;
				case R.id.ui_show_text:
					if (mContext != null) {
						miv.setVisibility(View.VISIBLE);
					}
					miv.setClickable(true);
					AppToast.showLongText(mContext, msg.arg1);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Each instance handles one request: the network step keeps the raw reply in result, and
	 * handleResult turns that reply into view state.
	 */
	public class NetContent extends NetAsyncTask {
		private String result;
		private int mType = 1;
		private Map<String, String> mParams;

		/**
		 * @param type 1：请求
		 * @param params
		 */
		public NetContent(Handler handler, int type, Map<String, String> params) {
			super(handler);
			mType = type;
			mParams = params;
			setDialogId(1);
		}

		@Override
		protected void handlePreExecute() {
		}

		@Override
		protected String handleNetworkProcess(String... params) throws Exception {
			// Posts mParams with the action path to POST_URL; the returned "0" or "1" only tells
			// whether a reply body came back, and the body itself stays in result.
			result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
			if (result != null)
				return "0";
			else
				return "1";
		}

		@Override
		protected void handleResult() {
			// A null or empty reply leaves every view as it was.
			if (result == null || "".equals(result))
				return;

			BankForPublicAndPrivate bfpap = MyGson.fromJson(mContext, result, BankForPublicAndPrivate.class);
			if (mType == 1 && bfpap != null){

				// A non-zero retCode only toasts the server's retMessage and leaves the current
				// views unchanged.
				if (bfpap.getRetCode() == 0) {

					String bankPublic = bfpap.getClrMercPublic();
					String bankPrivate = bfpap.getClrMercPrivate();

					// A non-empty public bank name shows the company block, and both branches
					// decide the personal block the same way. Example: a reply with an empty
					// public bank name and a set private bank name hides company_account, shows
					// personal_content and the change controls, and hides no_bank.
					if (bfpap.getBanknamePublic() != null && !"".equals(bfpap.getBanknamePublic())) {

						company_name.setText(bfpap.getNamePublic());
						companyname = bfpap.getNamePublic();
						company_bank_name.setText(bfpap.getBanknamePublic());
						company_bank_number.setText(bfpap.getClrMercPublic());
						company_account.setVisibility(View.VISIBLE);

						if (bfpap.getBanknamePrivate() != null && !"".equals(bfpap.getBanknamePrivate())) {
							rl_change_card.setVisibility(View.VISIBLE);
							rl_change_card_icon.setVisibility(View.VISIBLE);
							personal_name.setText(bfpap.getNamePrivate());
							personalname = bfpap.getNamePrivate();
							bank_name.setText(bfpap.getBanknamePrivate());
							bank_number.setText(bfpap.getClrMercPrivate());
							personal_content.setVisibility(View.VISIBLE);
							no_bank.setVisibility(View.GONE);
						} else {
							// Without a private card the change controls are hidden, and no_bank
							// offers the add-card screen instead.
							personal_name.setText("");
							rl_change_card.setVisibility(View.GONE);
							rl_change_card_icon.setVisibility(View.GONE);
							personal_content.setVisibility(View.GONE);
							no_bank.setVisibility(View.VISIBLE);
						}

					} else {
						if (bfpap.getBanknamePrivate() != null && !"".equals(bfpap.getBanknamePrivate())) {
							rl_change_card.setVisibility(View.VISIBLE);
							rl_change_card_icon.setVisibility(View.VISIBLE);
							personal_name.setText(bfpap.getNamePrivate());
							personalname = bfpap.getNamePrivate();
							bank_name.setText(bfpap.getBanknamePrivate());
							bank_number.setText(bfpap.getClrMercPrivate());
							personal_content.setVisibility(View.VISIBLE);
							no_bank.setVisibility(View.GONE);
						} else {
							personal_name.setText("");
							rl_change_card.setVisibility(View.GONE);
							rl_change_card_icon.setVisibility(View.GONE);
							personal_content.setVisibility(View.GONE);
							no_bank.setVisibility(View.VISIBLE);
						}
						company_account.setVisibility(View.GONE);
					}
				} else {
					AppToast.showLongText(mContext, bfpap.getRetMessage());
				}
			}
		}
	}
}
