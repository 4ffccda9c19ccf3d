/*
 * Shows the profit detail of one model for a lower agent and, when allowed, applies that model to
 * that agent. onCreate reads the model name, id, type, POS type and activity name from the
 * launching Intent and calls requestInfo at once. When that reply arrives, NetContent fills one or
 * two row lists and their header texts. Tapping submit calls requestModel, which posts to the
 * update action. On a zero return code it opens the customer-manage screen and closes this screen
 * and two earlier ones. Both requests send the Intent values as parameters and get mHandler for
 * dialog and toast messages.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.SetProfitModelDetailAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.ModelDetailDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetModelDetailActivity extends BaseActivity {

    private Context context = this;
    /**
     * Values taken from the launching Intent. id is sent as lowerAgentNo and passed on after a
     * successful update. type only decides whether the submit button is shown, and posType goes
     * into both requests.
     */
    private String id, modelName, type, posType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.model_name)
    TextView model_name;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.submit_button)
    TextView submit_button;
    @BindView(R.id.model_type)
    TextView model_type;
    @BindView(R.id.top_type)
    TextView top_type;
    @BindView(R.id.top_describe)
    TextView top_describe;
    @BindView(R.id.top_my_profit)
    TextView top_my_profit;
    @BindView(R.id.mid_type)
    TextView mid_type;
    @BindView(R.id.mid_describe)
    TextView mid_describe;
    @BindView(R.id.mid_my_profit)
    TextView mid_my_profit;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Each adapter is given the whole group list plus a group index: 0 for the top section, 1 for
     * the middle section.
     */
    private SetProfitModelDetailAdapter firstAdapter;
    private SetProfitModelDetailAdapter secondAdapter;
    /**
     * Groups from the last detail reply. A null reply list is replaced by an empty list before any
     * size check.
     */
    private List<ModelDetailDTO.ProfitDetailBean> list;

    private String beginTime;//开始日期

    /**
     * The "" start value does not last, because onCreate overwrites it with the Intent extra,
     * which may be null. The value is shown in model_type and sent as activityType.
     */
    private String activeName = "";

    /**
     * NetContent passes this handler to its superclass. It acts on three message codes: show the
     * progress dialog, dismiss it, and show a long toast built from arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_model_detail);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        // A missing extra leaves its field null, and the null is put into the request maps as it
        // is.
        modelName = getIntent().getStringExtra("modelName");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        posType = getIntent().getStringExtra("posType");
        activeName = getIntent().getStringExtra("activeName");
        model_type.setText(activeName);
        model_name.setText(modelName);
        // Both lists scroll vertically and are filled only after the detail reply is handled.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Only type "0" shows the submit button. A failed or empty detail reply hides it again
        // later.
        if ("0".equals(type)) {
            submit_button.setVisibility(View.VISIBLE);
        } else {
            submit_button.setVisibility(View.GONE);
        }

        requestInfo();
    }

    @OnClick(R.id.top_back_btn)
    public void finishThis() {
        finish();
    }

    @OnClick(R.id.submit_button)
    public void submitCode() {
        requestModel();
    }

    public void requestInfo() {
        // The fields are serialised to one JSON string. It travels as the single form field
        // requestData, and requestModel follows the same pattern.
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentNo", InitApplication.userNumber);
        params.put("modelName", modelName);
        params.put("posType", posType);
        params.put("activityType", activeName);
        String jsonStr = MyGson.toJson(params);
        Map<String, String> paramsValue = new HashMap<String, String>();

        paramsValue.put("requestData", jsonStr);

        // request
        new NetContent(mHandler, 0, paramsValue).execute("cloudAgentProfitDetail/selectByNameAgentProfitDetail.action");
    }

    public void requestModel() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentNo", InitApplication.userNumber);
        params.put("modelName", modelName);
        // Appending "" turns a null id into the text "null" rather than leaving it null.
        params.put("lowerAgentNo", id + "");
        params.put("posType", posType);
        params.put("activityType", activeName);
        String jsonStr = MyGson.toJson(params);
        Map<String, String> paramsValue = new HashMap<String, String>();

        paramsValue.put("requestData", jsonStr);

        // request
        new NetContent(mHandler, 1, paramsValue).execute("cloudAgentProfitDetail/updateSetUpProfit.action");
    }

    /**
     * The type given at construction picks the reply branch: 0 for the detail load, 1 for the
     * update. handleNetworkProcess stores the raw reply in result and handleResult reads it
     * afterwards.
     */
    public class NetContent extends NetAsyncTask {
        private int type;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int t, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = t;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The action path arrives as params[0] and is posted with mParams to the fixed
            // POST_URL. A null result means no reply body.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0],
                    mParams);
            // Gives "0" when a body came back and "1" when result is null.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0://分润模板详情
                    if (result != null && !"".equals(result)) {
                        //把json字符串转换成实体类
                        ModelDetailDTO resultDTO = MyGson.fromJson(context, result, ModelDetailDTO.class);
                        if (resultDTO != null) {
                            if (resultDTO.getRetCode() == 0) {
                                list = resultDTO.getProfitDetail();
                                // Only sizes one and two are handled below. An empty list, or one
                                // with three or more groups, changes no view.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // With one group, the first list alone is shown, and the middle
                                // list stays hidden either way.
                                if (list.size() == 1) {
                                    // A single group is drawn when it holds at least one
                                    // value. With no values only the empty layout shows.
                                    if (list.get(0).getValue() != null && list.get(0).getValue().size() > 0) {
                                        top_type.setText(list.get(0).getTitle().getProfitName());
                                        top_describe.setText(list.get(0).getTitle().getStandardRate());
                                        top_my_profit.setText(list.get(0).getTitle().getTariffRate());

                                        firstAdapter = new SetProfitModelDetailAdapter(context, list, 0);
                                        recyclerView.setAdapter(firstAdapter);
                                        rl_empty.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        listView.setVisibility(View.GONE);
                                    } else {
                                        rl_empty.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        listView.setVisibility(View.GONE);
                                    }
                                } else if (list.size() == 2) {
                                    // With two groups, each section is shown or hidden on its own,
                                    // but rl_empty follows the second group only. For example, if
                                    // the first group has rows and the second has none, the first
                                    // list shows beside the empty layout.
                                    if (list.get(0).getValue() != null && list.get(0).getValue().size() > 0) {
                                        top_type.setText(list.get(0).getTitle().getProfitName());
                                        top_describe.setText(list.get(0).getTitle().getStandardRate());
                                        top_my_profit.setText(list.get(0).getTitle().getTariffRate());

                                        firstAdapter = new SetProfitModelDetailAdapter(context, list, 0);
                                        recyclerView.setAdapter(firstAdapter);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    if (list.get(1).getValue() != null && list.get(1).getValue().size() > 0) {
                                        mid_type.setText(list.get(1).getTitle().getProfitName());
                                        mid_describe.setText(list.get(1).getTitle().getStandardRate());
                                        mid_my_profit.setText(list.get(1).getTitle().getTariffRate());

                                        secondAdapter = new SetProfitModelDetailAdapter(context, list, 1);
                                        listView.setAdapter(secondAdapter);
                                        rl_empty.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_empty.setVisibility(View.VISIBLE);
                                        listView.setVisibility(View.GONE);
                                    }
                                }
                            } else {//失败
                                // A non-zero return code shows the empty layout, hides submit and
                                // shows the server's message.
                                rl_empty.setVisibility(View.VISIBLE);
                                submit_button.setVisibility(View.GONE);
                                AppToast.showLongText(context, resultDTO.getRetMessage());
                            }

                        } else {//失败
                            // A reply that would not parse is handled like an empty reply, with no
                            // toast.
                            rl_empty.setVisibility(View.VISIBLE);
                            submit_button.setVisibility(View.GONE);
                        }

                    } else {//无返回
                        rl_empty.setVisibility(View.VISIBLE);
                        submit_button.setVisibility(View.GONE);
                    }
                    break;
                case 1://设置分润模板
                    if (result != null && !"".equals(result)) {
                        //把json字符串转换成实体类
                        BaseDTO resultDTO = MyGson.fromJson(context, result, BaseDTO.class);
                        if (resultDTO != null) {
                            // A zero return code counts as success. Any other code only shows the
                            // server message, and a null or unparsable reply shows nothing.
                            if (resultDTO.getRetCode() == 0) {
                                AppToast.showLongText(context, "设置成功");

                                // The customer-manage screen receives the same id and model name
                                // this screen was opened with.
                                Intent intent = new Intent(context, ServiceCustomerManageActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("modelName", modelName);
                                startActivity(intent);

                                // Earlier screens in the flow are closed through their static
                                // instance fields. ProfitRuleActivity is skipped when it is
                                // already finishing.
                                if (ProfitModelActivity.instance != null) {
                                    ProfitModelActivity.instance.finish();
                                }
                                if (ProfitRuleActivity.instance != null && !ProfitRuleActivity.instance.isFinishing()) {
                                    ProfitRuleActivity.instance.finish();
                                }
                                // This screen finishes last, after the next screen has been
                                // started.
                                finish();
                            } else {//失败
                                AppToast.showLongText(context, resultDTO.getRetMessage());
                            }

                        }

                    }
                    break;
            }
        }
    }

}
