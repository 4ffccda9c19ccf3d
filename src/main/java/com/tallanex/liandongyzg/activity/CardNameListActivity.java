/*
 * Lets the user pick a bank from a list supplied by the server and returns the choice to the
 * caller. On the first resume, and on each search from the keyboard action or the search button,
 * request posts the optional keyword to a bank-search action through NetContent. handleResult
 * parses a BankListDTO and puts the list into the adapter, or clears the list and shows a toast
 * when it is empty. Tapping a row puts the bank name and id into a result Intent with code 200 and
 * finishes. mDates is what the click listener indexes, and it is the list last passed to the
 * adapter.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CommonAdapter;
import com.tallanex.liandongyzg.adapter.ViewHolder;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.Bank;
import com.tallanex.liandongyzg.jsondto.BankListDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.ClearEditText;
import com.tallanex.liandongyzg.widget.FontTextView;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 *  银行列表
 * 
 */
public class CardNameListActivity extends BaseActivity {

	@BindView(R.id.topbar)
	TopBarView mTopBar;

	@BindView(R.id.card_lv)
	ListView mCard_lv;

	private Context mContext = this;
	private CommonAdapter<Bank> commonAdapter;

    @BindView(R.id.title_bar_common_et_search)
    ClearEditText title_bar_common_et_search;

    @BindView(R.id.title_bar_common_tv_search)
    FontTextView title_bar_common_tv_search;

	private Boolean isFirst = true;
	private static final int CARD_CODE = 1;
	private String keyword = "";
	private static  String session = "";

	ArrayList<Bank> mDates = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_list);
        ButterKnife.bind(this);
		mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);
		mTopBar.setTitle("银行列表");

		initView();
        mCard_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes mDates, which handleResult replaces with each new result, so
                // the tapped row is read from the list the adapter was last given.
                intent.putExtra("cardName", mDates.get(position).getBankname());
                intent.putExtra("bankCode", mDates.get(position).getBankid());
                // The caller receives result code 200 and reads cardName and bankCode from the
                // Intent.
                setResult(200, intent);
                finish();

            }
        });

		initDate();
	}

	private void initDate() {
		// The adapter starts over the empty mDates, so rows appear only after the first request
		// returns.
		commonAdapter = new CommonAdapter<Bank>(this, mDates,
                R.layout.card_list_item) {
			@Override
			public void convert(ViewHolder viewHolder, Bank item,int position) {
                viewHolder.setText(R.id.tv_cardname,item.getBankname());
			}
		};
		mCard_lv.setAdapter(commonAdapter);

	}

	private void initView() {


        // The search runs on any editor action, not only on the search key.
        title_bar_common_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                keyword = title_bar_common_et_search.getText().toString();
                request(1);
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the search has started.
                return false;
            }
        });
	}

    @OnClick(R.id.title_bar_common_tv_search)
    public void searchBank(){
        keyword = title_bar_common_et_search.getText().toString();
        request(1);
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Loading only on the first resume keeps the current search results when the user comes
		// back from another screen.
		if (isFirst){
			request(1);
		}
		isFirst = false;

	}
	/**
	 * 网络请求
	 */
	private void request(int type) {
		if(type==1){
			Map map = new HashMap();
			// An empty keyword leaves out bankname, so the server is asked for the unfiltered
			// list.
			if (!keyword.equals(""))
				map.put("bankname", keyword);
			// requestData is the JSON of the map as it stood, so keyword abc ends with
			// bankname=abc plus requestData holding that map's JSON, while no keyword gives the
			// JSON of an empty map.
			map.put("requestData", MyGson.toJson(map));
			// Only type 1 sends anything; any other type makes request do nothing.
			new NetContent(mHandler,type,map).execute("/payCmmtufitAction/searchBankList.action");
		}
	}

	public class NetContent extends NetAsyncTask {

		private int mType = 1;
		private String result;
		private Map<String,String> mParams;

		public NetContent(Handler hand,int type,Map<String, String> params) {
			super(hand);
			this.mType = type;
			this.mParams = params;
			setDialogId(1);
		}

		@Override
		protected String handleNetworkProcess(String... params) throws Exception {

			// The reply is kept in result for handleResult; the return value is "0" for a reply
			// and "1" for a null one.
			result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,params[0],mParams);

            return result!=null?"0":"1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {

            if (result != null && !"".equals(result)) {

                if(mType==1){
                    BankListDTO dto = MyGson.fromJson(mContext,result,BankListDTO.class);
                    if(dto!=null){

                        if(dto.getRetCode()==0){

                            if (dto.getList() != null && dto.getList().size() > 0){

                                // The reference is replaced rather than copied into the old list,
                                // so mDates and the adapter both point at the new list that the
                                // click listener reads.
                                mDates = dto.getList();
                                commonAdapter.setDates(mDates);
                                // Setting the adapter again makes the ListView rebuild its rows
                                // from the new data.
                                mCard_lv.setAdapter(commonAdapter);

                            }else {
                                // With no matches the old rows are cleared rather than left on
                                // screen, and a toast then reports that there is no data.
                                mDates.clear();
                                commonAdapter.setDates(mDates);
                                mCard_lv.setVisibility(View.VISIBLE);
                                AppToast.makeToast(mContext, "暂无数据");
                            }
                        }else{
                            // A non-zero retCode shows the server's message; a null dto or an
                            // empty reply shows nothing.
                            AppToast.showLongText(mContext,dto.getRetMessage());
                        }
                    }
                }
            }
        }
    }


	/**
	 * Maps three message ids: ui_show_text shows a long toast built from arg1, ui_show_dialog
	 * opens the progress dialog and ui_dismiss_dialog closes it; other ids are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case R.id.ui_show_text:
				if (mContext != null)
					AppToast.showLongText(mContext, msg.arg1);
				break;
			case R.id.ui_show_dialog:
				if (mContext != null)
					HProgress.show(mContext, null);
				break;
			case R.id.ui_dismiss_dialog:
				HProgress.dismiss();

				break;
			}
		}
	};
}
