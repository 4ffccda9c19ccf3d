/*
 * Loads the current agent's invoice records from the server once, when the screen is created, and
 * shows them in a list, or an empty-state layout when none come back. onCreate looks up the views
 * and calls request, which wraps InitApplication.userNumber as JSON and runs NetContent against
 * the shared POST_URL. handleResult parses the reply into InvoiceRecordDTO and fills the list.
 * mHandler turns the show-dialog, dismiss-dialog and show-text messages it receives into the
 * progress dialog and toasts. There is no refresh; the records are fetched only in onCreate.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.InvoiceRecordAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.InvoiceRecordDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票记录：the agent's invoices with time, amount and status, opened from the cash-out screen.
 */
public class InvoiceRecordActivity extends BaseActivity {
    private Context context = this;
    private ListView listView;
    private RelativeLayout rl_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_invoice_record);
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        topBarView.setActivity(this);
        topBarView.setTitle("开票记录");
        InitApplication.getInstance().addActivity(this);
        listView = (ListView) findViewById(R.id.listView);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        // Runs after listView and rl_empty are looked up, because handleResult writes to both.
        request();
    }

    /**
     * The agent number travels as a JSON string under requestData; the action path given to
     * execute reaches handleNetworkProcess as params[0].
     */
    public void request() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNumber", InitApplication.userNumber);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, params).execute("ControInvoicesAction/invoiceRecord.action");
    }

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
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when any reply arrived and "1" when the POST gave null. handleResult
            // reads result itself, so an empty-string reply still returns "0" but is ignored
            // there.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty reply, or one MyGson cannot turn into a DTO, leaves both the list
            // and the empty state as they were.
            if (result != null && !"".equals(result)) {
                InvoiceRecordDTO dto = MyGson.fromJson(context, result, InvoiceRecordDTO.class);
                if (dto != null) {
                    // retCode 0 means success; any other code shows the server's retMessage as a
                    // long toast and leaves the views untouched.
                    if (dto.getRetCode() == 0) {
                        List<InvoiceRecordDTO.ListBean> list = dto.getList();
                        // A null list and an empty list both show the empty state. For example,
                        // two records give an adapter over those two, show the list and hide
                        // rl_empty.
                        if (list != null && list.size() > 0) {
                            listView.setAdapter(new InvoiceRecordAdapter(context, list));
                            listView.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }
}
