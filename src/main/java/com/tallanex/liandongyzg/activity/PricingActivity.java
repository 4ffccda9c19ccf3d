/*
 * Hosts three pricing fragments in one container and lets tabs at the top switch between them,
 * while rate labels and a model picker choose the parameters those fragments work with. Shared
 * state is the visible-tab index `currentFragment` plus the triple `posType`, `modelName` and
 * `rateType`. Each tab tap, rate tap or picker choice pushes that triple to whichever fragment is
 * showing. The model list comes from a POST request run by the inner `NetContent` task, whose
 * result handler fills `modelList` and pushes the first model. QR scan results returned to
 * `onActivityResult` are routed by request code into serial-number fields of two of the fragments.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.IntervalSettingDjFragment;
import com.tallanex.liandongyzg.fragment.SelectSettingDjFragment;
import com.tallanex.liandongyzg.fragment.TerminalSearchDjFragment;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectModelDTO;
import com.tallanex.liandongyzg.jsondto.TerminalRuleTopDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PricingActivity extends BaseActivity {
	@BindView(R.id.select_layout)
	LinearLayout select_layout;

	@BindView(R.id.interval_layout)
	LinearLayout interval_layout;

	@BindView(R.id.search_layout)
	LinearLayout search_layout;

	@BindView(R.id.select_text)
	TextView select_text;

	@BindView(R.id.interval_text)
	TextView interval_text;

	@BindView(R.id.search_text)
	TextView search_text;

	@BindView(R.id.ll_select_model)
	RelativeLayout ll_select_model;

	@BindView(R.id.tv_model_name)
	TextView tv_model_name;

	@BindView(R.id.ll_model_name)
	LinearLayout ll_model_name;

	@BindView(R.id.credit_rate)
	TextView credit_rate;

	@BindView(R.id.debit_card_rate)
	TextView debit_card_rate;

	@BindView(R.id.scan_rate)
	TextView scan_rate;

	/**
	 * Field initializer captures the activity itself, so the handler, picker and network result
	 * code can all use it as their Context.
	 */
	private Context context = this;

	private FragmentManager fragmentManager;

	private FragmentTransaction fragmentTransaction;

	private SelectSettingDjFragment selectSettingDjFragment;

	private IntervalSettingDjFragment intervalSettingDjFragment;

	private TerminalSearchDjFragment terminalSearchDjFragment;

	/**
	 * Index of the visible fragment: 0 select, 1 interval, 2 search. Every dispatch switch below
	 * reads it to decide which fragment receives the updated parameters.
	 */
	private int currentFragment = 0;

	/**
	 * Nothing in this class reassigns it, so it stays "0". It is sent as queryPosType in both
	 * requests and handed to the fragments with every update.
	 */
	private String posType = "0";

	/**
	 * Null until a model-list response arrives or the picker is used; afterwards it holds the
	 * model name of the chosen entry, by default entry 0 of the list.
	 */
	private String modelName;

	/**
	 * Set by the rate click handlers: "0" for debit_card_rate, "1" for scan_rate, "2" for
	 * credit_rate.
	 */
	private String rateType = "0";

	private OptionsPickerView pickerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pricing);
		ButterKnife.bind(this);
		InitApplication.getInstance().addActivity(this);
		// All three fragments are created once and added to the same container in a single
		// transaction, with two of them hidden. Later tab taps only hide and show them, so each
		// fragment keeps its view and state across switches.
		selectSettingDjFragment = new SelectSettingDjFragment();
		intervalSettingDjFragment = new IntervalSettingDjFragment();
		terminalSearchDjFragment = new TerminalSearchDjFragment();
		fragmentManager = getFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.fragment_layout, selectSettingDjFragment).add(R.id.fragment_layout, intervalSettingDjFragment).add(R.id.fragment_layout, terminalSearchDjFragment).hide(intervalSettingDjFragment).hide(terminalSearchDjFragment).show(selectSettingDjFragment).commit();
		// The model list is fetched on start; when its response arrives it pushes the first model,
		// or an empty name, to the fragment that is visible at that moment.
		requestModel();
	}

	@OnClick(R.id.top_back_btn)
	public void finishThis(){
		finish();
	}

	@OnClick(R.id.select_layout)
	public void showSelectDjFragment(View view){
		changeMidBg(view);
		// The index is set before the request so that the asynchronous response is dispatched to
		// the fragment being shown here, not to the previous one.
		currentFragment = 0;
		requestModel();
		fragmentManager = getFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.hide(intervalSettingDjFragment).hide(terminalSearchDjFragment).show(selectSettingDjFragment).commit();
		// Leaving for the select tab clears the search fragment's serial number; the search tab
		// handler does not clear it.
		terminalSearchDjFragment.setSearchSN("");
	}

	@OnClick(R.id.interval_layout)
	public void showIntervalDjFragment(View view){
		changeMidBg(view);
		currentFragment = 1;
		requestModel();
		fragmentManager = getFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.hide(selectSettingDjFragment).hide(terminalSearchDjFragment).show(intervalSettingDjFragment).commit();
		terminalSearchDjFragment.setSearchSN("");
	}

	@OnClick(R.id.search_layout)
	public void showSearchDjFragment(View view){
		changeMidBg(view);
		currentFragment = 2;
		requestModel();
		fragmentManager = getFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.hide(selectSettingDjFragment).hide(intervalSettingDjFragment).show(terminalSearchDjFragment).commit();
	}

	/**
	 * Each rate handler restyles the labels, records its rate code and forwards the triple to the
	 * visible fragment. Fragment 0 takes it through changePosType, the other two through
	 * setPosType.
	 */
	@OnClick(R.id.debit_card_rate)
	public void toDebitCard(View view){
		changeRateBg(view);
		rateType = "0";

		switch (currentFragment){
			case 0:
				selectSettingDjFragment.changePosType(posType,modelName,rateType);
				break;
			case 1:
				intervalSettingDjFragment.setPosType(posType,modelName,rateType);
				break;
			case 2:
				terminalSearchDjFragment.setPosType(posType,modelName,rateType);
				break;
		}

	}

	@OnClick(R.id.scan_rate)
	public void toScanRate(View view){
		changeRateBg(view);
		rateType = "1";
		switch (currentFragment){
			case 0:
				selectSettingDjFragment.changePosType(posType,modelName,rateType);
				break;
			case 1:
				intervalSettingDjFragment.setPosType(posType,modelName,rateType);
				break;
			case 2:
				terminalSearchDjFragment.setPosType(posType,modelName,rateType);
				break;
		}

	}

	@OnClick(R.id.credit_rate)
	public void toTehuiRate(View view){
		changeRateBg(view);
		rateType = "2";
		switch (currentFragment){
			case 0:
				selectSettingDjFragment.changePosType(posType,modelName,rateType);
				break;
			case 1:
				intervalSettingDjFragment.setPosType(posType,modelName,rateType);
				break;
			case 2:
				terminalSearchDjFragment.setPosType(posType,modelName,rateType);
				break;
		}
	}

	/**
	 * Highlights the tapped tab: its text gets a white top background, blue colour, 14sp and bold,
	 * while the other two get a blue background, white colour, 12sp and normal weight. A view id
	 * that is none of the three tabs changes nothing.
	 */
	private void changeMidBg(View view){
		switch (view.getId()){
			case R.id.select_layout:
				select_text.setBackgroundResource(R.drawable.bg_white_top);
				select_text.setTextColor(Color.parseColor("#3884F4"));
				select_text.setTextSize(14.0f);
				select_text.setTypeface(Typeface.DEFAULT_BOLD);

				interval_text.setBackgroundResource(R.drawable.bg_blue_top);
				interval_text.setTextColor(Color.parseColor("#ffffff"));
				interval_text.setTextSize(12.0f);
				interval_text.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

				search_text.setBackgroundResource(R.drawable.bg_blue_top);
				search_text.setTextColor(Color.parseColor("#ffffff"));
				search_text.setTextSize(12.0f);
				search_text.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
				break;
			case R.id.interval_layout:
				interval_text.setBackgroundResource(R.drawable.bg_white_top);
				interval_text.setTextColor(Color.parseColor("#3884F4"));
				interval_text.setTextSize(14.0f);
				interval_text.setTypeface(Typeface.DEFAULT_BOLD);

				select_text.setBackgroundResource(R.drawable.bg_blue_top);
				select_text.setTextColor(Color.parseColor("#ffffff"));
				select_text.setTextSize(12.0f);
				select_text.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);

				search_text.setBackgroundResource(R.drawable.bg_blue_top);
				search_text.setTextColor(Color.parseColor("#ffffff"));
				search_text.setTextSize(12.0f);
				search_text.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
				break;
			case R.id.search_layout:
				search_text.setBackgroundResource(R.drawable.bg_white_top);
				search_text.setTextColor(Color.parseColor("#3884F4"));
				search_text.setTextSize(14.0f);
				search_text.setTypeface(Typeface.DEFAULT_BOLD);

				interval_text.setBackgroundResource(R.drawable.bg_blue_top);
				interval_text.setTextColor(Color.parseColor("#ffffff"));
				interval_text.setTextSize(12.0f);
				interval_text.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);

				select_text.setBackgroundResource(R.drawable.bg_blue_top);
				select_text.setTextColor(Color.parseColor("#ffffff"));
				select_text.setTextSize(12.0f);
				select_text.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
				break;
		}
	}

	/**
	 * Same highlighting scheme for the three rate labels, but only colour, size and weight change;
	 * backgrounds are left as they are.
	 */
	private void changeRateBg(View view){
		switch (view.getId()){
			case R.id.debit_card_rate:
				debit_card_rate.setTextColor(Color.parseColor("#3884F4"));
				debit_card_rate.setTextSize(14.0f);
				debit_card_rate.setTypeface(Typeface.DEFAULT_BOLD);

				credit_rate.setTextColor(Color.parseColor("#222222"));
				credit_rate.setTextSize(12.0f);
				credit_rate.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);

				scan_rate.setTextColor(Color.parseColor("#222222"));
				scan_rate.setTextSize(12.0f);
				scan_rate.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
				break;
			case R.id.credit_rate:
				credit_rate.setTextColor(Color.parseColor("#3884F4"));
				credit_rate.setTextSize(14.0f);
				credit_rate.setTypeface(Typeface.DEFAULT_BOLD);

				debit_card_rate.setTextColor(Color.parseColor("#222222"));
				debit_card_rate.setTextSize(12.0f);
				debit_card_rate.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);

				scan_rate.setTextColor(Color.parseColor("#222222"));
				scan_rate.setTextSize(12.0f);
				scan_rate.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
				break;
			case R.id.scan_rate:
				scan_rate.setTextColor(Color.parseColor("#3884F4"));
				scan_rate.setTextSize(14.0f);
				scan_rate.setTypeface(Typeface.DEFAULT_BOLD);

				credit_rate.setTextColor(Color.parseColor("#222222"));
				credit_rate.setTextSize(12.0f);
				credit_rate.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);

				debit_card_rate.setTextColor(Color.parseColor("#222222"));
				debit_card_rate.setTextSize(12.0f);
				debit_card_rate.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
				break;
		}
	}

	@OnClick(R.id.ll_select_model)
	public void showSelectModel(){
		initDialog();
	}

	private List<SelectModelDTO.CloudAgentInfosDTO> modelList;

	/**
	 * A new picker is built on every tap. Its labels are the descriptions from modelList in list
	 * order, so the selected index options1 maps directly back to the same list entry. For
	 * example, with the list [A, B], choosing row 1 sets modelName to B's model name. When the
	 * list is null or empty, no data is set and the selection listener ignores the choice.
	 */
	private void initDialog(){
		pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				if (PricingActivity.this.modelList != null && PricingActivity.this.modelList.size()>0){
					modelName = modelList.get(options1).getModelName();
					tv_model_name.setText(modelList.get(options1).getDescription());
					switch (currentFragment){
						case 0:
							selectSettingDjFragment.changePosType(posType,modelName,rateType);
							break;
						case 1:
							intervalSettingDjFragment.setPosType(posType,modelName,rateType);
							break;
						case 2:
							terminalSearchDjFragment.setPosType(posType,modelName,rateType);
							break;
					}

				}
			}
		}).setTitleText("选择模式").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.app_title)).setCancelColor(getResources().getColor(R.color.app_title)).build();
		if (modelList != null && modelList.size()>0){
			List<String> list = new ArrayList<>();
			for (int i = 0; i < modelList.size(); i++){
				list.add(modelList.get(i).getDescription());
			}
			pickerView.setPicker(list);
		}
		pickerView.show();
	}

	/**
	 * Runs on the main thread and handles the UI messages sent by NetAsyncTask: dismissing or
	 * showing the progress dialog, and showing a long toast built from msg.arg1.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case R.id.ui_dismiss_dialog:
					HProgress.dismiss();
					break;
				case R.id.ui_show_dialog:
					if (context != null) {
						HProgress.show(context, null);

					}
					break;
				case R.id.ui_show_text:
					if (context != null ) {
						AppToast.showLongText(context, msg.arg1);
					}
					break;
			}
		}
	};

	/**
	 * Posts one request to POST_URL, with the action path passed as args[0]. `type` selects how
	 * the response is parsed: 1 as a TerminalRuleTopDTO, 2 as a SelectModelDTO model list.
	 */
	public class NetContent extends NetAsyncTask {
		private Map<String, String> mParams;
		private String result;
		private int type;

		public NetContent(Handler mHandler, int type, Map<String, String> mParams) {
			super(mHandler);
			this.mParams = mParams;
			this.type = type;
			setDialogId(1);
		}

		@Override
		protected String handleNetworkProcess(String... args) throws Exception {

			// The raw response is kept in a field for handleResult. The returned status is "0"
			// when any body came back and "1" when the call gave null.
			this.result = this.httptask.getRequestByPOST(
					ActionOfUrl.JsonAction.POST_URL, args[0], mParams);

			if (this.result != null)
				return "0";
			return "1";
		}

		@Override
		protected void handleResult() {
			switch (type){
				case 1:
					// Type 1 changes nothing on a zero return code; any other code shows the
					// server's retMessage.
					if (!"".equals(this.result) && result != null){
						TerminalRuleTopDTO dto = MyGson.fromJson(context, this.result, TerminalRuleTopDTO.class);
						if (dto != null){
							switch (dto.getRetCode()){
								case 0:
									break;
								default:
									AppToast.showLongText(context,dto.getRetMessage());
							}
						}
					}
					break;
				case 2:
					// An empty or null body is ignored, so modelList and the selector keep their
					// previous state.
					if (!TextUtils.equals("",this.result) && result != null){
						SelectModelDTO dto = MyGson.fromJson(context, this.result, SelectModelDTO.class);
						if (dto != null){
							switch (dto.getRetCode()){
								case 0:
									// modelList is replaced by the new list. When it is non-empty,
									// the selector is shown, the first entry becomes the current
									// model, and its model name is pushed to the visible fragment.
									modelList = dto.getCloudAgentInfos();
									if (modelList != null && modelList.size()>0){
										ll_select_model.setVisibility(View.VISIBLE);
										tv_model_name.setText(modelList.get(0).getDescription());
										modelName = modelList.get(0).getModelName();
										switch (currentFragment){
											case 0:
												selectSettingDjFragment.changePosType(posType,modelList.get(0).getModelName(),rateType);
												break;
											case 1:
												intervalSettingDjFragment.setPosType(posType,modelList.get(0).getModelName(),rateType);
												break;
											case 2:
												terminalSearchDjFragment.setPosType(posType,modelList.get(0).getModelName(),rateType);
												break;
										}
									}else {
										// With an empty list, the selector is hidden and the
										// visible fragment receives an empty model name.
										tv_model_name.setText(" ");
										ll_select_model.setVisibility(View.GONE);
										switch (currentFragment){
											case 0:
												selectSettingDjFragment.changePosType(posType,"",rateType);
												break;
											case 1:
												intervalSettingDjFragment.setPosType(posType,"",rateType);
												break;
											case 2:
												terminalSearchDjFragment.setPosType(posType,"",rateType);
												break;
										}
									}

									break;
								default:
									// A non-zero return code shows the DTO's message text as a
									// long toast.
									AppToast.showLongText(context,dto.getMessage());
							}
						}

					}
					break;
			}
		}

		@Override
		protected void handlePreExecute() {
		}
	}

	/**
	 * The payload is built in two layers: agentNumber and queryPosType go into a map, that map is
	 * serialised to JSON, and the JSON string is sent under the single key requestData. The result
	 * is handled as type 1 against the EntranceT action.
	 */
	public void request() {

		Map<String, String> map = new HashMap<>();
		map.put("agentNumber", BuildConfig.AGENT_NUNBER);
		map.put("queryPosType",posType);
		String json = MyGson.toJson(map);

		Map<String, String> mapR = new HashMap<>();
		mapR.put("requestData", json);
		PricingActivity.NetContent netContent = new PricingActivity.NetContent(
				mHandler, 1, mapR);
		netContent.execute("CloudTerminalServiceAction/EntranceT.action");
	}

	/**
	 * Uses the same payload layout as request(), but targets the modelTerminalList action and is
	 * handled as type 2. Because posType is already a String, appending "" leaves it unchanged.
	 */
	public void requestModel(){
		Map<String, String> map = new HashMap<>();
		map.put("agentNumber", BuildConfig.AGENT_NUNBER);
		map.put("queryPosType",posType+"");

		String json = MyGson.toJson(map);

		Map<String, String> mapR = new HashMap<>();
		mapR.put("requestData", json);
		PricingActivity.NetContent netContent = new PricingActivity.NetContent(
				mHandler, 2, mapR);
		netContent.execute("CloudTerminalServiceAction/modelTerminalList.action");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. Request code 11002 fills the interval start SN, 11003 the
		// interval end SN, and 11004 the search SN.
		if (resultCode == Activity.RESULT_OK){
			// Scanned codes may carry an "sn" prefix, which is stripped
			switch (requestCode){
				case 11002:
					String scanResult = data.getExtras().getString(
							"qr_scan_result");
					// For example, "sn12345" becomes "12345". A value without the prefix, or a
					// null value, is passed on unchanged.
					if (scanResult != null && scanResult.startsWith("sn")){
						scanResult = scanResult.substring(2);
					}
					intervalSettingDjFragment.setStartSn(scanResult);
					break;
				case 11003:
					String scanResult2 = data.getExtras().getString(
							"qr_scan_result");
					if (scanResult2 != null && scanResult2.startsWith("sn")){
						scanResult2 = scanResult2.substring(2);
					}
					intervalSettingDjFragment.setEndSn(scanResult2);
					break;
				case 11004:
					String scanResult3 = data.getExtras().getString(
							"qr_scan_result");
					if (scanResult3 != null && scanResult3.startsWith("sn")){
						scanResult3 = scanResult3.substring(2);
					}
					terminalSearchDjFragment.setSearchSN(scanResult3);
					break;
			}
		}
	}

}
