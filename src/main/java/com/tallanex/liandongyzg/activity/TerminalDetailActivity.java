/*
 * Shows the details of one terminal. onCreate reads the serial number and agent number from the
 * launching Intent and calls getList, which wraps them in a JSON request and runs a NetContent
 * task against the terminal-details action. NetContent keeps the raw response string in its own
 * field. On success, handleResult parses that string into a TerminalDetailsResponseDTO and writes
 * its values into the bound TextViews; any other return code shows the server message instead. The
 * task is given mHandler, which shows or hides the HProgress dialog and shows long toasts when it
 * receives the matching message codes.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.TerminalDetailsResponseDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 终端详情
 */
public class TerminalDetailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBarView mTopBar;//标题栏
    @BindView(R.id.terminal_posnum)
    TextView terminal_posnum;
    @BindView(R.id.pos_type)
    TextView pos_type;
    @BindView(R.id.terminal_provider)
    TextView terminal_provider;
    @BindView(R.id.pos_model)
    TextView pos_model;
    @BindView(R.id.active_state)
    TextView active_state;
    @BindView(R.id.terminal_time)
    TextView terminal_time;
    @BindView(R.id.user_model)
    TextView user_model;
    @BindView(R.id.save_time)
    TextView save_time;
    /**
     * The activity itself, used as the Context for JSON parsing, toasts and the progress dialog.
     */
    private Context mContext = this;
    private String posSn;
    /**
     * The "" default does not survive onCreate: getStringExtra replaces it, and yields null when
     * the Intent has no "agentNumber" extra.
     */
    private String agentNumber = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_detail);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout, and mTopBar is used on the next line.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("终端详情");
        // Read before getList runs, because getList puts this value into the request as "sn".
        posSn = getIntent().getStringExtra("posSn");
        agentNumber = getIntent().getStringExtra("agentNumber");
        // Fires the request at once; the bound TextViews keep their layout text until a successful
        // response arrives.
        getList();
    }

    /**
     * 根据终端号获取终端详情
     */
    private void getList() {
        // The two keys are serialized into one JSON string, which is then sent as the single form
        // field "requestData".
        Map<String, String> params = new HashMap<String, String>();
        params.put("sn", posSn);
        params.put("agentNumber", agentNumber);
        String json = MyGson.toJson(params);
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", json);
        NetContent task = new NetContent(mHandler, 0, map);
        // The action path passed here arrives as params[0] in handleNetworkProcess.
        task.execute("cloudTerminalInventorAction/terminalDetails.action");
    }

    //查询终端详情
    public class NetContent extends NetAsyncTask {

        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Stores the response body in result for handleResult to read later. The returned "0"
            // means a response string came back and "1" means it was null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty body leaves the screen unchanged and shows no message.
            if (result == null || "".equals(result)) {

            } else {
                TerminalDetailsResponseDTO terminalTypeDTO = MyGson.fromJson(mContext, result, TerminalDetailsResponseDTO.class);
                if (terminalTypeDTO != null) {
                    // retCode is compared as the string "0". Any other value, including null, goes
                    // to the toast branch.
                    if ("0".equals(terminalTypeDTO.getRetCode())) {//请求成功
                        pos_type.setText(terminalTypeDTO.getTerminalType());
                        pos_model.setText(terminalTypeDTO.getMercmodel());
                        terminal_provider.setText(terminalTypeDTO.getTerminalmode());
                        terminal_posnum.setText(terminalTypeDTO.getSn());
                        active_state.setText(terminalTypeDTO.getTerminalStatus());
                        // Each DTO getter feeds one view: the bind date goes into user_model and
                        // the activation date into terminal_time.
                        user_model.setText(terminalTypeDTO.getBindDate());
                        terminal_time.setText(terminalTypeDTO.getActiveDate());
                        save_time.setText(terminalTypeDTO.getIndate());
                    } else {
                        AppToast.showLongText(mContext, terminalTypeDTO.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * 刷新条目界面的主线程
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on view-id constants used as message codes; any other code is ignored.
            switch (msg.what) {
                // 显示对话框
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                // 隐藏对话框
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                // 显示提示
                case R.id.ui_show_text:
                    if (mContext != null) {
                        // The toast content arrives as the int in arg1, not as a string.
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
