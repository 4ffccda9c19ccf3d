/*
 * Shows the line items of one order. onCreate binds the views, adds the activity to CloseActivity
 * and to the InitApplication instance, reads orderId from the launching intent and starts one POST
 * request. The inner task NetContent sends the order number. In handleResult it parses the reply
 * into TradeSearchDetailDTO, joins the DTO's two row lists and hands them to
 * TradeSearchRecordDetailAdapter. mHandler is given to the task. Its handleMessage shows or hides
 * a progress dialog, or shows a toast, depending on msg.what. A missing reply, an unparsable reply
 * or an empty row set shows rl_empty instead of the list.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.TradeSearchRecordDetailAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.TradeSearchDetailDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易明细
 */
public class TradeSearchRecordDetailActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * The order number from the "orderId" extra. It is null if the extra is absent, and it is sent
     * as-is.
     */
    private String orderId;

    /**
     * list is rebuilt on each successful reply from tradeList (dto) followed by crashList (dto1),
     * and the adapter is given this combined list.
     */
    private List<TradeSearchDetailDTO.DtoBean> list;
    private List<TradeSearchDetailDTO.DtoBean> tradeList;
    private List<TradeSearchDetailDTO.DtoBean> crashList;
    private TradeSearchRecordDetailAdapter adapter;

    private Context context = this;
    /**
     * Created with the no-argument Handler constructor while the activity is built, so it runs on
     * that thread's Looper. ui_show_text passes msg.arg1 to AppToast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_search_record_detail);
        // Must follow setContentView, so the annotated views exist when they are looked up.
        ButterKnife.bind(this);

        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(TradeSearchRecordDetailActivity.this);

        topBarView.setTitle("交易明细");
        orderId = getIntent().getStringExtra("orderId");

        request();
    }

    public void request() {
        // The order number is JSON-encoded by MyGson and wrapped as the single form field
        // requestData, so the server receives orderNo nested inside that string.
        Map<String, String> param = new HashMap<>();
        param.put("orderNo", orderId);
        String json = MyGson.toJson(param);
        Map<String, String> publicParam = new HashMap<>();
        publicParam.put("requestData", json);

        NetContent task = new NetContent(mHandler, publicParam);
        // The action path arrives as params[0] in handleNetworkProcess and is posted to POST_URL
        // together with mParams.
        task.execute("cloudTransDetailAction/transactionDetails.action");
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler, Map<String, String> param) {
            super(mHandler);
            mParams = param;
            // The dialog id is handed to NetAsyncTask as-is.
            setDialogId(1);
        }

        protected void handlePreExecute() {
        }

        /**
         * Returns "0" when any body came back and "1" when result is null. handleResult reads only
         * the result field, not this code.
         */
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], this.mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        protected void handleResult() {
            // An empty body is treated the same as no reply: the list is hidden and rl_empty is
            // shown.
            if (result != null && !"".equals(result)) {
                TradeSearchDetailDTO detailDTO = MyGson.fromJson(context, result, TradeSearchDetailDTO.class);
                if (detailDTO != null) {
                    // Only retCode 0 fills the list. Any other code shows retMessage as a toast
                    // and leaves the visibility of both views unchanged.
                    if (detailDTO.getRetCode() == 0) {
                        list = new ArrayList<>();
                        tradeList = detailDTO.getDto();
                        crashList = detailDTO.getDto1();

                        // Trade rows come first, then dto1 rows. For example, 3 rows in dto and 2
                        // in dto1 give 5 rows, with the trade rows at positions 0 to 2.
                        if (tradeList != null && tradeList.size() > 0) {
                            list.addAll(tradeList);
                        }
                        if (crashList != null && crashList.size() > 0) {
                            list.addAll(crashList);
                        }

                        if (list.size() > 0) {
                            // A new adapter is built for each reply instead of updating an
                            // existing one.
                            adapter = new TradeSearchRecordDetailAdapter(context, list);
                            listView.setAdapter(adapter);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        AppToast.showShortText(context, detailDTO.getRetMessage());
                    }
                } else {
                    // A null DTO from MyGson is handled as no data.
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }
}
