/*
 * Shows the merchant's real-name verification record. On creation the screen posts an agent number
 * to the server, and when the reply carries retCode 0 it fills in the name, the ID number and the
 * front and back photos. requestInfo builds the request, NetContent performs the POST and keeps
 * the raw reply in its result field, and handleResult parses that reply and writes into the views
 * bound in onCreate. mHandler is handed to the task so that messages can show or hide a progress
 * dialog and display toasts.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SearchRealNameAuthenticationInformationResponseDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationAfterActivity extends BaseActivity {

    private Context mContext = this;

    @BindView(R.id.image_front)
    ImageView image_front;

    @BindView(R.id.image_back)
    ImageView image_back;

    @BindView(R.id.name_text)
    TextView name_text;

    @BindView(R.id.id_number_text)
    TextView id_number_text;

    /**
     * Acts on the message's what code: ui_dismiss_dialog hides the progress dialog, ui_show_dialog
     * shows it, and ui_show_text shows a long toast built from arg1. Any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                default:
                    return;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    return;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    return;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, message.arg1);
                    }
                    return;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. It must come before requestInfo because handleResult writes into those views.
        ButterKnife.bind(this);
        // Registers this screen with the application instance.
        InitApplication.getInstance().addActivity(this);
        requestInfo();
    }

    @OnClick(R.id.back)
    public void finishThis(){
        finish();
    }

    private void requestInfo() {
        String requestData = null;

        // The request body is a one-entry map serialized by MyGson, giving an object with a single
        // agentNumber key, which is then sent under the requestData form parameter.
        Map<Object, Object> valueToMap = new HashMap<Object, Object>();
        valueToMap.put("agentNumber", BuildConfig.AGENT_NUNBER);
        requestData = MyGson.toJson(valueToMap);

        Map<String, String> requestParam = new HashMap<String, String>();
        requestParam.put("requestData", requestData);

        // The action path is the task's only argument and reaches handleNetworkProcess as p1[0].
        new NetContent(mHandler, requestParam).execute(new String[] { "pmsMerchantInfoAction/saveRealNameMessage.action" });
    }

    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        /**
         * Raw response text, written by handleNetworkProcess and read by handleResult.
         */
        private String result;

        public NetContent(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            this.mParams = params;
            // Passes a fixed dialog id to the base task.
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... p1) throws Exception {
            // Posts mParams to the action path given as p1[0].
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, p1[0], mParams);
            if (result != null) {
                // A non-null reply yields "0" and a null one yields "1"; the text itself stays in
                // result for handleResult.
                return "0";
            }
            return "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // A null or empty reply is ignored silently. If fromJson returns null, nothing is
            // shown either.
            if (result != null && !"".equals(result)) {
                SearchRealNameAuthenticationInformationResponseDTO responeDto = MyGson.fromJson(mContext, result, SearchRealNameAuthenticationInformationResponseDTO.class);
                if (responeDto != null) {
                    // Only retCode 0 counts as success here; it fills the name and ID-number text
                    // before loading the two photos.
                    if (responeDto.getRetCode() == 0) {
                        name_text.setText(responeDto.getShortName());
                        id_number_text.setText(responeDto.getCrpIdNo());

                        // Glide loads each image from the URL in the response, scoped to mContext,
                        // unless the screen is already gone.
                        if (!isDestroyed()) {
                            Glide.with(mContext).load(responeDto.getPositiveUrl()).into(image_front);

                            Glide.with(mContext).load(responeDto.getBackUrl()).into(image_back);
                        }
                    } else {
                        // Any nonzero retCode shows the server's retMessage as a long toast and
                        // leaves the views untouched.
                        AppToast.showLongText(mContext, responeDto.getRetMessage());
                    }
                }
            }
        }
    }
}
