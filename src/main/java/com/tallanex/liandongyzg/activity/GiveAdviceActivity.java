/*
 * Sends a feedback text of 1 to 300 characters, together with the agent number from
 * InitApplication, to the feedback action through the inner NetContent task. The activity finishes
 * when the server answers with retCode 0. Parameters travel as one JSON string under requestData.
 * The task is built with mHandler, which shows and dismisses the progress dialog and shows toasts.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 * */
public class GiveAdviceActivity extends BaseActivity{
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.advice_text)
    EditText advice_text;
    /**
     * Taken at construction so the task and handler can toast against this activity.
     */
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_advice);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("意见反馈");
    }

    /**
     * 提交反馈
     * */
    @OnClick(R.id.submit_button)
    public void submitButton(){
        if(!"".equals(advice_text.getText().toString())){
             if(advice_text.getText().toString().length() > 300){
                AppToast.showLongText(context,"字数不能超过300字");
            }else{
                 request();
             }

        }else{
            AppToast.showLongText(context,"反馈意见不能为空");
        }

    }

    /**
     * The text is sent untrimmed under the key opinon, exactly as spelled, and agentNumber comes
     * from the static InitApplication.userNumber.
     */
    public void request(){
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("agentNumber", InitApplication.userNumber);
        parameters.put("opinon",advice_text.getText().toString());
        String json = MyGson.toJson(parameters);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData",json);
        new NetContent(mHandler,params).execute("pmsAgentInfoAction/merchantFeedback.action");
    }

    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> param) {
            super(handler);
            mParams = param;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // arg0[0] is the action path given to execute. The reply is kept for handleResult, and
            // the returned "0" or "1" only says whether a reply arrived.
            result = this.httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (result != null) {
                return "0";
            }

            return "1";
        }

        @Override
        protected void handleResult() {
            // An empty reply or a null DTO does nothing. Any non-zero retCode shows the server's
            // message and leaves the text in place for another submit.
            if (result != null && !"".equals(result)) {
                BaseDTO dtoBank = MyGson.fromJson(context, result, BaseDTO.class);
                if(dtoBank != null){
                    if(dtoBank.getRetCode() == 0){
                        AppToast.showLongText(context,"提交成功");
                         GiveAdviceActivity.this.finish();
                    }else{
                        AppToast.showLongText(context,dtoBank.getRetMessage());
                    }
                }
            }
        }
    }
    /**
     * Declared after NetContent but set up with the other field initializers before onCreate runs,
     * so request() always has a handler to pass.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;

                default:
                    break;
            }
        }
    };
}
