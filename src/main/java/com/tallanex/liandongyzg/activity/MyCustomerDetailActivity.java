/*
 * Shows one merchant's details, using the merchant id passed in the launching Intent under "id",
 * and lets the user open that merchant's trade details. onCreate binds the views, registers the
 * activity with CloseActivity and InitApplication, attaches a CustomerBasicInfoFragment only on a
 * fresh start, and then calls request(). request() and requestSetRate() each send a JSON-encoded
 * requestData parameter through a NetContent task. The task's type (0 or 1) chooses how
 * handleResult reads the reply, and a successful rate change calls request() again so the header
 * refreshes. mHandler is passed to every task and handles the show-dialog, dismiss-dialog and
 * show-text message codes.
 */
package com.tallanex.liandongyzg.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CustomerBasicInfoBottomAdapter;
import com.tallanex.liandongyzg.adapter.CustomerBasicInfoTopAdapter;
import com.tallanex.liandongyzg.adapter.MyCustomerDetailBottomAdapter;
import com.tallanex.liandongyzg.adapter.MyCustomerDetailTopAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.CustomerBasicInfoFragment;
import com.tallanex.liandongyzg.fragment.CustomerTradeInfoFragment;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.CustomerBasicInfoDTO;
import com.tallanex.liandongyzg.jsondto.CustomerDetailTopDTO;
import com.tallanex.liandongyzg.jsondto.MyCustomerDetailDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCustomerDetailActivity extends BaseActivity {
    /**
     * Holds this activity as a Context for the handler and for the inner task. It is set when the
     * field is initialised and is not reassigned anywhere in this class.
     */
    private Context context = this;
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sn_number)
    TextView sn_number;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.total_num)
    TextView total_num;
    @BindView(R.id.teade_money)
    RelativeLayout teade_money;
    /**
     * Merchant id read from the launching Intent. request() sends it as mercId, requestSetRate()
     * sends it as merc_id, and the trade-details screen receives it under "id".
     */
    private String id;
    private String iconUrl = "";
    private List<List<String>> newList;
    private List<CustomerDetailTopDTO.DataBean> topList;
    private List<MyCustomerDetailDTO.DtoRateBean> bottomList;
    private MyCustomerDetailTopAdapter topAdapter;
    private MyCustomerDetailBottomAdapter bottomAdapter;

    private List<String> addfeeList;
    private List<String> rateList;
    private List<CustomerBasicInfoDTO.DtoBean> list;
    private List<CustomerBasicInfoDTO.DtoRateBean> rateBeans;
    private CustomerBasicInfoTopAdapter customerBasicInfoTopAdapter;
    private CustomerBasicInfoBottomAdapter customerBasicInfoBottomAdapter;
    private CustomerBasicInfoFragment customerBasicInfoFragment;
    private CustomerTradeInfoFragment customerTradeInfoFragment;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Switches on msg.what, which carries resource ids used as message codes. It shows or
     * dismisses the progress dialog, or shows a long toast built from the int in msg.arg1. Any
     * other code is ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);

                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_detail);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("商户详情");
        // getStringExtra gives null when the extra is absent, and that null then goes into every
        // request map unchanged.
        id = getIntent().getStringExtra("id");

        customerBasicInfoFragment = new CustomerBasicInfoFragment();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // On a fresh start the fragment is added and committed. After recreation the
        // FragmentManager has already restored it into R.id.fragment, so adding again would put a
        // second copy in the container; the restored instance is looked up instead.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.fragment, customerBasicInfoFragment).show(customerBasicInfoFragment).commit();
        } else {
            customerBasicInfoFragment = (CustomerBasicInfoFragment) fragmentManager.findFragmentById(R.id.fragment);
        }


        // Runs on every creation, including after recreation, so the header is fetched each time.
        request();


    }

    @OnClick(R.id.teade_money)
    public void toMerTradeDetails() {
        // Passes the same merchant id on, so the trade-details screen fetches data for this
        // merchant.
        Intent intent = new Intent(context, CustomerTradeDetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }


    /**
     * Builds {"mercId": id}, wraps it as the only form field requestData, and runs a type-0 task
     * against getMercInfo. That type makes handleResult fill the header TextViews.
     */
    public void request() {
        Map<String, String> map = new HashMap<>();
        map.put("mercId", id);
        String order = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", order);

        new NetContent(mHandler, 0, params).execute("cloudAgentRecommendAction/getMercInfo.action");
    }

    /**
     * Uses the same envelope as request() but with the key merc_id (not mercId), plus rate, addFee
     * and cardType passed through as given. It runs with type 1; on retCode 0, handleResult toasts
     * and calls request() to reload.
     */
    public void requestSetRate(String rate, String add_fee, String cardType) {
        Map<String, String> map = new HashMap<>();
        map.put("merc_id", id);
        map.put("rate", rate);
        map.put("addFee", add_fee);
        map.put("cardType", cardType);
        String order = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", order);
        new NetContent(mHandler, 1, params).execute("cloudAgentRecommendAction/setMercRate.action");
    }

    /**
     * One task per request. mParams is the form body, type picks the parsing branch, and result
     * carries the raw reply from handleNetworkProcess over to handleResult.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private int type;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);

        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg) throws Exception {
            // POSTs to the shared POST_URL, with the action path given to execute() arriving as
            // arg[0]. The task returns "1" only when result is null, so an empty reply still
            // yields "0".
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    arg[0], mParams);
            return result != null ? "0" : "1";

        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // A null or empty reply is dropped with no message to the user.
                    if (result != null && !"".equals(result)) {
                        CustomerDetailTopDTO customerDetailTopDTO = MyGson.fromJson(context, result, CustomerDetailTopDTO.class);
                        if (customerDetailTopDTO != null) {
                            // retCode 0 means success. Any other code shows the server's
                            // retMessage as a toast instead.
                            if (customerDetailTopDTO.getRetCode() == 0) {

                                topList = customerDetailTopDTO.getData();
                                if (topList != null && topList.size() > 0) {
                                    // Each entry is a key/value pair. The key is compared with
                                    // five fixed labels, and the matching TextView takes the
                                    // value. Unknown keys are skipped, and a repeated key
                                    // overwrites the earlier value.
                                    for (int i = 0; i < topList.size(); i++) {
                                        if (topList.get(i).getKey().equals("商户姓名")) {
                                            name.setText(topList.get(i).getValue());
                                        } else if (topList.get(i).getKey().equals("商户手机号")) {
                                            phone.setText(topList.get(i).getValue());
                                        } else if (topList.get(i).getKey().equals("终端序列号")) {
                                            sn_number.setText(topList.get(i).getValue());
                                        } else if (topList.get(i).getKey().equals("创建时间")) {
                                            time.setText(topList.get(i).getValue());
                                        } else if (topList.get(i).getKey().equals("交易总额")) {
                                            total_num.setText(topList.get(i).getValue());
                                        }
                                    }
                                }

                            } else {


                                AppToast.showLongText(context, customerDetailTopDTO.getRetMessage());
                            }
                        }
                    }
                    break;

                case 1:
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                AppToast.showLongText(context, "设置成功");
                                // Re-fetches the details so the screen reflects the new rate.
                                request();
                            } else {
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
            }

        }


    }
}
