/*
 * Fetches deduction records from deductMoneyRecord and lists them with SupplementRecordAdapter.
 * onCreate binds the views through ButterKnife, reads the optional "id" extra, registers the page
 * with CloseActivity and InitApplication, then calls request. NetContent posts the request and
 * handleResult builds the adapter from the returned list. The id field is shared by two parts: the
 * request sends it as installmentOrderNO, and the right-text click passes it to
 * SupplementRecordActivity.
 */
package com.tallanex.liandongyzg.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.SupplementRecordAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SupplementRecordDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扣款明细：the deduction records of the installment order in the "id" extra (the superior list
 * passes the tapped order number), or of all the agent's orders when there is no id. With an id,
 * the top bar's right text opens that order's supplement records.
 */
public class WithholdDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.listView)
    ListView listView;
    private Context context = this;

    private String id;
    private List<SupplementRecordDTO.DatalistBean> list;
    private SupplementRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_withhold_detail);
        // Must follow setContentView, because the binding looks views up under the window's decor
        // view.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        topBarView.setTitle("扣款明细");
        // Null when the extra is absent. In that case no right text or click handler is set, and
        // the request carries a null order number.
        id = getIntent().getStringExtra("id");
        if (id != null) {
            topBarView.setRightText("补款记录");
            // The listener reads the id field, which is not changed after onCreate, so it always
            // opens the supplement records of this same order.
            topBarView.getmTvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SupplementRecordActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
        }
        // Registering here means a later CloseActivity.close finishes this page along with the
        // rest of its flow.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        request();
    }

    /**
     * Same action as the supplement records, with the remark "deduction" asking for the
     * deductions instead.
     */
    public void request() {
        Map<String, String> map = new HashMap<String, String>();
        // The agent number comes from BuildConfig.AGENT_NUNBER, while the subordinate list screen
        // uses InitApplication.userNumber.
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("installmentOrderNO", id);
        map.put("remark", "deduction");
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, params).execute("cloudInstallment/deductMoneyRecord.action");
    }

    /**
     * The handler is an anonymous inner class and so holds a reference to the activity. The lint
     * warning about that is suppressed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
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
                default:
                    break;
            }
        }
    };

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // The task returns "0" when a response came back and "1" when it is null, and it keeps
            // the raw text for handleResult.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response leaves the list unchanged and shows nothing.
            if (result != null && !"".equals(result)) {
                SupplementRecordDTO dto = MyGson.fromJson(context, result, SupplementRecordDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        list = dto.getDatalist();
                        // A missing datalist becomes an empty list, so the adapter shows no rows
                        // instead of failing on a null count.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Each successful response builds a new adapter, replacing any earlier
                        // rows.
                        adapter = new SupplementRecordAdapter(context, list);
                        listView.setAdapter(adapter);
                    } else {
                        // A non-zero retCode only shows retMessage in a toast.
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }
}
