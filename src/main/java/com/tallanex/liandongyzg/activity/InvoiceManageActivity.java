/*
 * Lists the user's invoices with four balance figures and sends taps to the create or detail
 * screens. request() runs on every onResume, so the list and figures reload each time the screen
 * comes back from a child activity. NetContent posts the agent number to the invoices action, and
 * handleResult fills number, add_number, real_name_text and no_name_text, using "0.00" for missing
 * values, and sets a new InvoiceManageAdapter over the returned list. The item click listener set
 * in init reads that same list field: rows with status "待审核" open CreateInvoiceActivity, and all
 * other rows open InvoiceDetailActivity, with type "1", "2" or "3" and the row's creation date as
 * extras.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.InvoiceManageAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.InvoiceManageDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.DensityUtil;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceManageActivity extends BaseActivity {
    private Activity context = this;
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.listView)
    ListView listView;
    private InvoiceManageAdapter adapter;
    /**
     * Replaced by each successful response and read by the item click listener; it is null until
     * the first successful reply.
     */
    private List<InvoiceManageDTO.SonOfInvoicesDTO> list;
    @BindView(R.id.no_name_text)
    TextView no_name_text;
    @BindView(R.id.real_name_text)
    TextView real_name_text;
    @BindView(R.id.add_number)
    TextView add_number;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.trade_title)
    TextView trade_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_manager);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("发票管理");
        topBarView.setRightText("开票");
        // Opens the blank invoice form; type "0" is sent without any time extra.
        topBarView.getmTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CreateInvoiceActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });
        // Only attaches the item click listener; the data comes from onResume, which runs after
        // onCreate.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so the list reflects changes made in the create
        // or detail screens without a manual refresh.
        request();
    }

    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the adapter was built from, so each row and its
                // status match; the status strings must be equal exactly.
                if ("待审核".equals(list.get(i).getStatus())) {
                    Intent intent = new Intent(context, CreateInvoiceActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("time",list.get(i).getCreationDate());
                    startActivity(intent);
                } else if ("已驳回".equals(list.get(i).getStatus())) {
                    Intent intent = new Intent(context, InvoiceDetailActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("time",list.get(i).getCreationDate());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, InvoiceDetailActivity.class);
                    intent.putExtra("type","3");
                    intent.putExtra("time",list.get(i).getCreationDate());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Uses the same requestData envelope as the detail screen, but with only agentNumber and no
     * createTime.
     */
    public void request() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentNumber", InitApplication.userNumber);
        String data = MyGson.toJson(params);
        Map<String, String> sendParams = new HashMap<String, String>();
        sendParams.put("requestData", data);
        NetContent netContent = new NetContent(mHandler, sendParams);
        String[] str = {"ControInvoicesAction/ControInvoices.action"};
        netContent.execute(str);
    }

    /**
     * Handles the same message codes as InvoiceDetailActivity: it shows or hides the progress
     * overlay, or shows a toast built from arg1.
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

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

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
            // Result is kept for handleResult; "0" only means that some reply came back, not that
            // its retCode is 0.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            if (result == null || "".equals(result)) {

            } else {
                InvoiceManageDTO invoiceManageDTO = MyGson.fromJson(context, result, InvoiceManageDTO.class);
                if (invoiceManageDTO != null) {
                    if (invoiceManageDTO.getRetCode() == 0) {
                        // A missing list becomes an empty one, so after a success the adapter and
                        // the click listener never see null.
                        list = invoiceManageDTO.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Each figure shows the server string as it is, or "0.00" when that string
                        // is null or empty.
                        if (invoiceManageDTO.getInvoiceBalance() == null || "".equals(invoiceManageDTO.getInvoiceBalance())) {
                            number.setText("0.00");
                        } else {
                            number.setText(invoiceManageDTO.getInvoiceBalance());
                        }
                        if (invoiceManageDTO.getInvoicedBalance() == null || "".equals(invoiceManageDTO.getInvoicedBalance())) {
                            add_number.setText("0.00");
                        } else {
                            add_number.setText(invoiceManageDTO.getInvoicedBalance());
                        }

                        // Measures the drawn add_number text in px and the current trade_title
                        // width, converts both to dp with DensityUtil.px2dip, and adds them for
                        // the check below.
                        float addNumPx = add_number.getPaint().measureText(add_number.getText().toString());
                        int addNumDp = DensityUtil.px2dip(context, addNumPx);
                        int titleNumPx = trade_title.getWidth();
                        int titleNumDp = DensityUtil.px2dip(context, titleNumPx);

                        // -2 is WRAP_CONTENT for both width and height.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                        // When the two together exceed 140 dp, the container is centred
                        // horizontally with a 180 px top margin; for example, 95 dp of text plus a
                        // 60 dp title gives 155 and triggers it, while 70 plus 60 gives 130 and
                        // keeps the current params. No branch here ever sets them back.
                        if (addNumDp + titleNumDp > 140) {
                            layoutParams.width = -2;
                            layoutParams.height = -2;
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            layoutParams.topMargin = 180;
                            layout.setLayoutParams(layoutParams);
                        }
                        // waitAudit fills real_name_text and alreadyAudit fills no_name_text, with
                        // the same "0.00" fallback.
                        if (invoiceManageDTO.getWaitAudit() == null || "".equals(invoiceManageDTO.getWaitAudit())) {
                            real_name_text.setText("0.00");
                        } else {
                            real_name_text.setText(invoiceManageDTO.getWaitAudit());
                        }
                        if (invoiceManageDTO.getAlreadyAudit() == null || "".equals(invoiceManageDTO.getAlreadyAudit())) {
                            no_name_text.setText("0.00");
                        } else {
                            no_name_text.setText(invoiceManageDTO.getAlreadyAudit());
                        }
                        // Each successful response sets a new adapter over the current list.
                        adapter = new InvoiceManageAdapter(context, list);
                        listView.setAdapter(adapter);
                    } else {
                        // A non-zero retCode shows retMessage in a long toast and leaves the
                        // previous list and figures on screen.
                        AppToast.showLongText(context, invoiceManageDTO.getRetMessage());
                    }
                }
            }
        }
    }
}
