/*
 * Shows the agent's purchase-voucher balance and the voucher face value. onCreate binds the views,
 * registers with InitApplication, sets the title and calls request(). request() sends the stored
 * agent_name preference as agent_no inside a JSON requestData parameter to the machineApplication
 * action. The NetContent task keeps the raw reply in result. handleResult parses it as
 * EnsureOrderDTO and fills the two TextViews, or shows the server's message. mHandler answers the
 * task's progress and toast message codes.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.EnsureOrderDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class MyDiscountActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.image_text)
    TextView image_text;
    @BindView(R.id.use_rule)
    ListView user_rule;
    @BindView(R.id.text_money)
    TextView text_money;

    /**
     * Same message codes as the customer-detail screen, but HProgress and AppToast are called here
     * without a null check on context.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                        HProgress.show(context, null);

                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discount);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("购机券");
        request();

    }

    private void request() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        // The server receives as agent_no whatever is stored under the preference key agent_name.
        map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));

        String order = MyGson.toJson(map);
        params.put("requestData", order);

        new NetContent(mHandler,  params).execute("pmsOrderMainAction/machineApplication.action");
    }

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler,  Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    arg[0], mParams);
            // Only a null reply returns "1". handleResult checks result for both null and empty
            // again before parsing.
            return result != null ? "0" : "1";

        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                EnsureOrderDTO ensureOrderDTO = MyGson.fromJson(context, result, EnsureOrderDTO.class);
                if (ensureOrderDTO != null) {
                    if (ensureOrderDTO.getRetCode() == 0) {
                        // A null or empty balance falls back to "0元". For example, a balance of
                        // "300" is shown as "300元".
                        if (ensureOrderDTO.getTicketBalance() != null && !"".equals(ensureOrderDTO.getTicketBalance())) {
                            image_text.setText(ensureOrderDTO.getTicketBalance() + "元");
                        } else {
                            image_text.setText("0元");
                        }
                        // The ticket price is placed inside the sentence; for example, "50" ends
                        // it with （面额50元）. When the price is null or empty, the fixed face value
                        // 100 is used instead.
                        if (ensureOrderDTO.getTicketPrice() != null && !"".equals(ensureOrderDTO.getTicketPrice())) {
                            text_money.setText("本平台内按规则成功激活一台MPOS，赠送一张购机券（面额" + ensureOrderDTO.getTicketPrice() + "元）");

                        } else {
                            text_money.setText("本平台内按规则成功激活一台MPOS，赠送一张购机券（面额100元）");
                        }
                    } else {
                        // Any non-zero retCode leaves both TextViews unchanged and shows the
                        // server's retMessage.
                        AppToast.showLongText(context, ensureOrderDTO.getRetMessage());
                    }
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }


    }
}
