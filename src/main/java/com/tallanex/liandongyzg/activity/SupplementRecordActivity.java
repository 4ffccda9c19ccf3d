/*
 * Loads and lists the supplement payment records for one installment order, whose number arrives
 * as the "id" intent extra. onCreate binds the views, registers the activity with CloseActivity
 * and InitApplication, and calls request, which posts a JSON body through a NetContent task. The
 * task keeps the raw response in its result field between handleNetworkProcess and handleResult.
 * handleResult parses that response and, on retCode 0, puts a new SupplementRecordAdapter on the
 * list view. mHandler receives the task's progress-dialog and toast messages.
 */
package com.tallanex.liandongyzg.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * 分期业务补款记录查询
 */
public class SupplementRecordActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Used as the Context for the progress dialog, toasts, JSON parsing and the adapter, both from
     * mHandler and from NetContent.
     */
    private Context context = this;

    private String id;
    private List<SupplementRecordDTO.DatalistBean> list;
    private SupplementRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_record);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        topBarView.setTitle("补款记录");
        // id is null if the starting intent has no "id" extra, and it is sent as is in request.
        id=getIntent().getStringExtra("id");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        // request runs only here, so the records load once per onCreate.
        request();
    }

    public void request() {
        // The order parameters go into an inner map that is serialized to one JSON string and sent
        // as the single "requestData" form field.
        Map<String, String> ceshi = new HashMap<String, String>();
        ceshi.put("agentNumber", BuildConfig.AGENT_NUNBER);
        ceshi.put("installmentOrderNO", id);
        ceshi.put("remark", "supplement");
        String requestdata = MyGson.toJson(ceshi);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestdata);
        NetContent task = new NetContent(mHandler, params);
        // The string is the action path. handleNetworkProcess reads it as params[0] and posts it
        // against ActionOfUrl.JsonAction.POST_URL.
        task.execute("cloudInstallment/deductMoneyRecord.action");

    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only three message ids are handled; any other what value is ignored.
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
                        // msg.arg1 is passed as the toast argument; no other message field is
                        // read.
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * handleNetworkProcess stores the response body in result, and handleResult reads it back, so
     * each instance carries one request's data.
     */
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
        protected String handleNetworkProcess(String... params)
                throws Exception {
            String url = params[0];
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, url, mParams);
            // Returns "0" whenever a body came back, even an empty one, and "1" only for null. The
            // body is checked again in handleResult.
            if (null != result) {
                return "0";
            } else {
                return "1";
            }

        }

        @Override
        protected void handleResult() {
            // A null or empty body ends here with no toast and leaves the list unchanged.
            if (null != result && !"".equals(result)) {

                SupplementRecordDTO supplementRecordDTO = MyGson.fromJson(context, result, SupplementRecordDTO.class);
                // A null DTO from MyGson.fromJson is also skipped silently.
                if (supplementRecordDTO !=null) {
                    if (supplementRecordDTO.getRetCode() == 0) {
                        list = supplementRecordDTO.getDatalist();
                        // A missing datalist becomes an empty list, so the adapter always gets a
                        // non-null list and the view shows no rows.
                        if(list==null){
                            list=new ArrayList<>();
                        }
                        // A fresh adapter is built for each successful response rather than
                        // updating an existing one.
                        adapter=new SupplementRecordAdapter(context,list);
                        listView.setAdapter(adapter);

                    } else {
                        // Any non-zero retCode shows the server's retMessage as a long toast and
                        // leaves the list as it was.
                        AppToast.showLongText(context, supplementRecordDTO.getRetMessage());
                    }
                }
            }
        }
    }
}
