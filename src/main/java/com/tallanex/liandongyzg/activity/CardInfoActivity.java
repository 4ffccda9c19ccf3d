/*
 * Shows bank card details for the agent number configured in BuildConfig. Each onResume posts that
 * number to a server action through the inner NetContent task. Its handleResult parses the reply
 * into CardInfoDTO and fills the bank name, card number and type, picking the public or private
 * account fields by BuildConfig.ISPUBLIC. mHandler2 is handed to each task and turns three message
 * ids into a toast or into showing or hiding a progress dialog. The change-card row opens
 * CardAuthenticatingActivity, and because the request repeats on every resume, the details reload
 * when that screen closes.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CardInfoDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

public class CardInfoActivity extends BaseActivity {

    @BindView(R.id.bank_name)
    TextView bank_name;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.card_type)
    TextView card_type;

    @BindView(R.id.card_number)
    TextView card_number;

    @BindView(R.id.change_card_layout)
    LinearLayout change_card_layout;

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info);
        ButterKnife.bind(this);
        // When ISPUBLIC is true the change-card row is hidden, so the user can switch cards only
        // when ISPUBLIC is false.
        if (BuildConfig.ISPUBLIC){change_card_layout.setVisibility(View.GONE);}else{change_card_layout.setVisibility(View.VISIBLE);}
    }

    @OnClick(R.id.change_card_layout)
    public void toChangeCard() {
        Intent intent = new Intent(context,CardAuthenticatingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request here and not in onCreate refreshes the details each time the screen
        // returns to the front, including after the card-change screen finishes.
        request();
    }

    private void request() {
        // The server receives one form field, requestData, holding the JSON of a map whose only
        // key is agentNumber.
        Map map = new HashMap();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        String s = MyGson.toJson(map);
        Map map1 = new HashMap();
        map1.put("requestData",s);
        new NetContent(mHandler2,map1).execute("pmsMerchantBankAction/selectBankForPublicAndPrivate.action");
    }

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String,String> mParams;

        public NetContent(Handler handler,Map<String,String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,params[0],mParams);
            return result!=null?"0":"1";
        }

        @Override
        protected void handleResult() {
            // A null or empty reply leaves the views unchanged and shows no message.
            if(result!=null&&!"".equals(result)){
                CardInfoDTO dto = MyGson.fromJson(context,result, CardInfoDTO.class);
                if(dto!=null){
                    // A retCode of 0 fills the views; any other code shows the server's message
                    // instead, and a null dto is ignored.
                    if(dto.getRetCode()==0){
                        if (BuildConfig.ISPUBLIC){
                            bank_name.setText(dto.getBanknamePublic());
                            card_number.setText(dto.getClrMercPublic());
                        }else {
                            bank_name.setText(dto.getBanknamePrivate());
                            card_number.setText(dto.getClrMercPrivate());
                        }
                        // The card type is set in both modes from the same field.
                        card_type.setText(dto.getType());
                    }else{
                        AppToast.showShortText(context,dto.getRetMessage());
                    }
                }
            }
        }
        @Override
        protected void handlePreExecute() {
        }
    }

    /**
     * Maps three message ids: ui_show_text shows a long toast built from arg1, ui_show_dialog
     * opens the progress dialog and ui_dismiss_dialog closes it; other ids are ignored.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();

                    break;
            }
        }
    };
}
