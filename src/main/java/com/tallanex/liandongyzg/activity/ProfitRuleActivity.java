/*
 * Shows an agent's profit rules for one POS type and one activity mode, both chosen on screen.
 * Startup and each POS tab tap call requestActiveType() first; when its reply holds a non-empty
 * mode list, the first mode is selected and request() is chained to load the rules, and picking
 * another mode in the wheel dialog calls request() again. Both requests go through the inner
 * NetContent task, whose handleResult switches on the request kind (1 for rules, 2 for modes) to
 * update the views. The fields type, activeTypeString and typeList are the state shared by the
 * click handlers, the picker and both response branches, and the rules area shows at most two
 * tables.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.TradingRulesAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.ActiveTypeDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.ProfitRuleDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitRuleActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.tv_trade_day)
    TextView tv_trade_day;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    /**
     * Empty view for the second rules table (listView); handleResult hides it only when that table
     * has rows.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Empty view for the first rules table (recyclerView); hidden only when the first table has
     * rows.
     */
    @BindView(R.id.rl_empty2)
    RelativeLayout rl_empty2;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.title_layout2)
    LinearLayout title_layout2;
    @BindView(R.id.top_right_btn)
    TextView top_right_btn;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.transaction_layout)
    RelativeLayout transaction_layout;
    @BindView(R.id.cash_back_layout)
    RelativeLayout cash_back_layout;
    @BindView(R.id.model_layout)
    RelativeLayout model_layout;
    @BindView(R.id.model_type)
    LinearLayout model_type;
    @BindView(R.id.model_name)
    TextView model_name;
    @BindView(R.id.change_rule)
    TextView change_rule;
    /**
     * Shown instead of the three section layouts whenever the mode request yields no usable modes.
     */
    @BindView(R.id.rl_empty3)
    RelativeLayout rl_empty3;

    /**
     * Agent number from the "id" extra, sent as "agentNumber" in the mode request and as "agentNo"
     * in the rules request.
     */
    private String id;
    /**
     * Rule groups from the latest successful rules reply; index 0 feeds the first table and index
     * 1 the second.
     */
    private List<ProfitRuleDTO.ProfitDetailBean> list;
    private TradingRulesAdapter tradingRulesAdapter, cashBackRuleAdapter;
    private OptionsPickerView pickerView;
    public static ProfitRuleActivity instance ;
    private Context context = this;
    /**
     * POS type sent as "posType" in both requests: 2 for the day tab, 3 for the month tab, and 2
     * when the extra is absent.
     */
    private int type = 2;
    /**
     * Mode code sent as "activeType" in request(); set to the first mode on each mode reply, or to
     * the one picked in the dialog.
     */
    private String activeTypeString = "";//选择的模式
    /**
     * Modes from the last successful mode reply; the picker rows are built from it in the same
     * order, so a picked row index maps straight back into it.
     */
    private List<ActiveTypeDTO.CloudGeneralParameterBean> typeList;
    /**
     * Copied from the "type" extra; "0" shows the top bar and its right button, any other value
     * shows the change-rule button and forwards the value to ProfitModelActivity.
     */
    private String ruleType = "";
    /**
     * One flag per mode, rebuilt on each mode reply with only the first set to true, matching the
     * mode selected by default.
     */
    private List<Boolean> booleanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_rule);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        //添加到Activity堆里面
        InitApplication.getInstance().addActivity(this);
        // Static handle to the latest instance, replaced on every onCreate and cleared when it is
        // destroyed.
        instance = this ;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The three extras decide the agent, the starting POS type and which header controls
        // appear.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("posType",2);
        ruleType = getIntent().getStringExtra("type");
        // Both branches load the modes; they differ only in which header controls are visible.
        if (ruleType.equals("0")) {
            change_rule.setVisibility(View.GONE);
            top_right_btn.setVisibility(View.VISIBLE);
            top_layout.setVisibility(View.VISIBLE);
            requestActiveType();
        } else {
            change_rule.setVisibility(View.VISIBLE);
            top_layout.setVisibility(View.GONE);
            top_right_btn.setVisibility(View.GONE);
            top_title.setVisibility(View.VISIBLE);
            requestActiveType();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clear the static handle when it still points to this screen, so destroying an older
        // instance does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Opens ProfitModelActivity with the current rule type, agent and POS type.
     */
    @OnClick(R.id.change_rule)
    public void toChangeModel() {
        Intent intent = new Intent(context,ProfitModelActivity.class);
        intent.putExtra("type",ruleType);
        intent.putExtra("id",id);
        intent.putExtra("posType",type);
        startActivity(intent);
    }


    @OnClick(R.id.top_back_tv)
    public void finishThis() {
        finish();
    }

    /**
     * Unlike toChangeModel(), this passes the fixed type "0" and no agent id.
     */
    @OnClick(R.id.top_right_btn)
    public void profitModel() {
        Intent intent = new Intent(context, ProfitModelActivity.class);
        intent.putExtra("type","0");
        intent.putExtra("posType",type);
        startActivity(intent);
    }

    @OnClick(R.id.model_type)
    public void showModel() {
        initDialog();
    }

    /**
     * Switching tabs reloads the modes rather than the rules, so the mode resets to the first one
     * returned for the new POS type.
     */
    @OnClick(R.id.tv_trade_day)
    public void setEPos(View view) {
        type = 2;
        changeBg(view.getId());
        requestActiveType();
    }

    @OnClick(R.id.tv_trade_month)
    public void setBigPos(View view) {
        type = 3;
        changeBg(view.getId());
        requestActiveType();
    }

    /**
     * 初始化模式弹出框
     */
    private void initDialog() {
        //条件选择器
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            // options1 is the chosen row; because rows were added in typeList order,
            // typeList.get(options1) is the matching mode.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                activeTypeString = typeList.get(options1).getActivityType();
                // The label is the mode code followed directly by its name, the same text used for
                // the picker rows.
                model_name.setText(typeList.get(options1).getActivityType()+typeList.get(options1).getActivityName());
                request();
            }
        }).setTitleText("选择模式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // With no modes the picker is still shown, just without options.
        if (typeList != null && typeList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < typeList.size(); i++) {
                list.add(typeList.get(i).getActivityType() + typeList.get(i).getActivityName());
            }
            pickerView.setPicker(list);
        }

        pickerView.show();
    }

    /**
     * The tapped tab gets the pressed background and white text; the other gets the normal
     * background and red text. Any other id changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.mipmap.tab_l_p));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.tab_l_n));
                tv_trade_month.setTextColor(Color.parseColor("#EC383D"));
                break;
            case R.id.tv_trade_month:
                tv_trade_day.setBackground(getResources().getDrawable(R.mipmap.tab_l_n));
                tv_trade_day.setTextColor(Color.parseColor("#EC383D"));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.tab_l_p));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Loads the rules for the current agent, POS type and mode; the reply is handled by case 1 of
     * NetContent.handleResult.
     */
    public void request() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNo", id);
        params.put("posType", type+"");
        params.put("activeType",activeTypeString);
        // The three values are serialized into one JSON string and sent as the single form field
        // "requestData".
        String gsonString = MyGson.toJson(params);
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("requestData", gsonString);
        // Request kind 1 routes the reply to the rules branch; the string is the action path
        // passed on to the POST call.
        new NetContent(mHandler, 1, nameValuePairs).execute("cloudAgentProfitDetail/selectAgentProfitRule.action");
    }

    /**
     * Loads the modes for the current agent and POS type; case 2 of handleResult then chains
     * request() when modes arrive.
     */
    public void requestActiveType() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", id);
        params.put("posType", type+"");
        String gsonString = MyGson.toJson(params);
        Map<String, String> nameValuePairs = new HashMap<>();
        nameValuePairs.put("requestData", gsonString);
        new NetContent(mHandler, 2, nameValuePairs).execute("cloudGeneralParamtetrrAction/selectModelType.action");
    }

    /**
     * NetContent receives this handler through its superclass constructor; it reacts to text,
     * show-dialog and dismiss-dialog message ids, and ignores any others.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        // msg.arg1 is an int, so the toast text is passed as a value carried in
                        // the message.
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    // 在UI线程中显示对话框
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    // 在UI线程中取消对话框
                    HProgress.dismiss();
                    break;

            }
        }
    };

    /**
     * One task per request; the constructor takes the handler, the request kind and the form
     * fields, and execute() takes the action path.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        /**
         * Request kind (1 rules, 2 modes); it shadows the activity's POS type field of the same
         * name inside this class.
         */
        private int type;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute(); the response body is kept in result
            // for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when any body came back and "1" when none did; handleResult checks
            // result itself rather than this code.
            if (result != null) {
                return "0";
            }
            return "1";
        }

        /**
         * Every failure path hides the data views and shows the empty views for the request kind;
         * the server's retMessage is toasted only when a reply was parsed.
         */
        @Override
        protected void handleResult() {
            switch (type) {
                case 1:
                    // A null or empty body hides both tables and title rows and shows both empty
                    // views.
                    if (result == null || ("").equals(result)) {
                        recyclerView.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        rl_empty2.setVisibility(View.VISIBLE);
                        title_layout.setVisibility(View.GONE);
                        title_layout2.setVisibility(View.GONE);
                    } else {
                        // A null reg means the body could not be turned into a ProfitRuleDTO, and
                        // is treated the same as an empty reply.
                        ProfitRuleDTO reg = MyGson.fromJson(context, result, ProfitRuleDTO.class);
                        if (reg != null) {
                            if (reg.getRetCode() == 0) {
                                list = reg.getProfitDetail();
                                // A missing profitDetail is replaced by an empty list, so the size
                                // checks below reach the empty-state branch.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                if (list.size() > 0) {
                                    // With one group, only the first table is used and the second
                                    // table's empty view stays visible.
                                    if (list.size() == 1) {
                                        // A group whose value list is null or empty counts as
                                        // having no rules, so both empty views are shown.
                                        if (list.get(0).getValue() != null && list.get(0).getValue().size() > 0) {
                                            title1.setText(list.get(0).getTitle().getProfitName());
                                            title2.setText(list.get(0).getTitle().getTariffRate());
                                            tradingRulesAdapter = new TradingRulesAdapter(context, list.get(0).getValue());
                                            recyclerView.setAdapter(tradingRulesAdapter);
                                            title_layout.setVisibility(View.VISIBLE);
                                            rl_empty.setVisibility(View.VISIBLE);
                                            rl_empty2.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            listView.setVisibility(View.GONE);
                                        } else {
                                            rl_empty.setVisibility(View.VISIBLE);
                                            rl_empty2.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            listView.setVisibility(View.GONE);
                                            title_layout2.setVisibility(View.GONE);
                                            title_layout.setVisibility(View.GONE);
                                        }
                                    } else if (list.size() == 2) {
                                        if (list.get(0).getValue() != null && list.get(0).getValue().size() > 0) {
                                            title1.setText(list.get(0).getTitle().getProfitName());
                                            title2.setText(list.get(0).getTitle().getTariffRate());
                                            tradingRulesAdapter = new TradingRulesAdapter(context, list.get(0).getValue());
                                            recyclerView.setAdapter(tradingRulesAdapter);
                                            title_layout.setVisibility(View.VISIBLE);
                                            rl_empty2.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_empty2.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            title_layout.setVisibility(View.GONE);
                                        }

                                        // Group 1 goes into listView with the title3/title4 row,
                                        // using its own adapter instance.
                                        if (list.get(1).getValue() != null && list.get(1).getValue().size() > 0) {
                                            title3.setText(list.get(1).getTitle().getProfitName());
                                            title4.setText(list.get(1).getTitle().getTariffRate());
                                            cashBackRuleAdapter = new TradingRulesAdapter(context, list.get(1).getValue());
                                            listView.setAdapter(cashBackRuleAdapter);
                                            title_layout2.setVisibility(View.VISIBLE);
                                            rl_empty.setVisibility(View.GONE);
                                            listView.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_empty.setVisibility(View.VISIBLE);
                                            listView.setVisibility(View.GONE);
                                            title_layout2.setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                    rl_empty2.setVisibility(View.VISIBLE);
                                    title_layout.setVisibility(View.GONE);
                                    title_layout2.setVisibility(View.GONE);
                                }


                            } else {
                                recyclerView.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                                rl_empty2.setVisibility(View.VISIBLE);
                                title_layout.setVisibility(View.GONE);
                                title_layout2.setVisibility(View.GONE);
                                // A non-zero retCode also toasts the server's message.
                                AppToast.showLongText(context, reg.getRetMessage());
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                            rl_empty2.setVisibility(View.VISIBLE);
                            title_layout.setVisibility(View.GONE);
                            title_layout2.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    // A null or empty body hides the transaction, cash-back and mode sections and
                    // shows rl_empty3; no rules request follows.
                    if (result == null || ("").equals(result)) {
                        transaction_layout.setVisibility(View.GONE);
                        cash_back_layout.setVisibility(View.GONE);
                        model_layout.setVisibility(View.GONE);
                        rl_empty3.setVisibility(View.VISIBLE);
                    } else {
                        ActiveTypeDTO reg = MyGson.fromJson(context, result, ActiveTypeDTO.class);
                        if (reg != null) {
                            if (reg.getRetCode() == 0) {
                                // The previous typeList is replaced on each successful reply, so
                                // the picker always reflects the latest POS type.
                                typeList = reg.getCloudGeneralParameter();
                                // Only a non-empty mode list shows the three sections and goes on
                                // to load the rules.
                                if (typeList != null && typeList.size() > 0) {
                                    transaction_layout.setVisibility(View.VISIBLE);
                                    cash_back_layout.setVisibility(View.VISIBLE);
                                    model_layout.setVisibility(View.VISIBLE);
                                    rl_empty3.setVisibility(View.GONE);
                                    // For three modes this builds [true, false, false].
                                    booleanList = new ArrayList<>();
                                    for (int i = 0; i < typeList.size(); i++) {
                                        if (i == 0) {
                                            booleanList.add(true);
                                        } else {
                                            booleanList.add(false);
                                        }
                                    }

                                    // The first mode becomes the selected one, e.g. a code "A"
                                    // with name "B" sets activeType to "A" and shows "AB".
                                    activeTypeString = typeList.get(0).getActivityType();
                                    model_name.setText(typeList.get(0).getActivityType()+typeList.get(0).getActivityName());

                                    // The rules request depends on activeTypeString set above, so
                                    // it must come after this assignment.
                                    request();
                                } else {
                                    transaction_layout.setVisibility(View.GONE);
                                    cash_back_layout.setVisibility(View.GONE);
                                    model_layout.setVisibility(View.GONE);
                                    rl_empty3.setVisibility(View.VISIBLE);
                                    // An empty mode list with retCode 0 still toasts the server's
                                    // message.
                                    AppToast.showLongText(context, reg.getRetMessage());
                                }
                            } else {
                                transaction_layout.setVisibility(View.GONE);
                                cash_back_layout.setVisibility(View.GONE);
                                model_layout.setVisibility(View.GONE);
                                rl_empty3.setVisibility(View.VISIBLE);
                                AppToast.showLongText(context, reg.getRetMessage());
                            }
                        } else {
                            transaction_layout.setVisibility(View.GONE);
                            cash_back_layout.setVisibility(View.GONE);
                            model_layout.setVisibility(View.GONE);
                            rl_empty3.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }

        }
    }

}
