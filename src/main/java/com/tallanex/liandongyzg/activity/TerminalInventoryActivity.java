/*
 * Shows the agent's terminal inventory counts and links to the screens that act on those
 * terminals. Every refresh goes through request, which sends the agent number and the current
 * posType filter to the inventory entrance action through NetContent. handleResult then parses a
 * TerminalInventoryDTO and fills three groups of counts, taken from getCtirdTotal, getCtirdDirect
 * and getCtirdIndirect, into the bound TextViews. The tab handlers change posType and the tab
 * highlight before requesting again, and onCreate and onResume also request, so the counts are
 * refetched whenever the screen comes to the front. The response flags activing and operationType
 * decide whether the service and rate entries are shown.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.TerminalInventoryDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 终端库存
 */
public class TerminalInventoryActivity extends BaseActivity {

    //服务设置：
    @BindView(R.id.Service_setting_number)
    TextView Service_setting_number;
    //费率设置
    @BindView(R.id.rate_setting_number)
    TextView rate_setting_number;
    //终端定价
    @BindView(R.id.terminal_pricing_number)
    TextView terminal_pricing_number;
    //终端解绑
    @BindView(R.id.terminal_unbinding_number)
    TextView terminal_unbinding_number;
    //设置分配
    @BindView(R.id.terminal_allocation_number)
    TextView terminal_allocation_number;
    //终端总数
    @BindView(R.id.terminal_total_number)
    TextView terminal_total_number;
    //未绑定
    @BindView(R.id.not_bing_number)
    TextView not_bing_number;
    //已绑定
    @BindView(R.id.bing_number)
    TextView bing_number;

    /**
     * The three tabs tv_trade_month, tv_middle and tv_all select posType 3, 2 and 0; changeBg
     * keeps exactly one of them highlighted.
     */
    @BindView(R.id.tv_trade_month)//大POS
    TextView tv_trade_month;
    @BindView(R.id.tv_middle)//中POS
            TextView tv_middle;
    @BindView(R.id.tv_all)//全部
            TextView tv_all;


    //服务时机已激活
    @BindView(R.id.service_active_number)
    TextView service_active_number;
    //时机设置是否显示标志位
    @BindView(R.id.service_layout)
    RelativeLayout service_layout;
    //交易费率是否显示标志位
    @BindView(R.id.rate_layout)
    RelativeLayout rate_layout;

    //服务时机已绑定
    @BindView(R.id.service_bing_number)
    TextView service_bing_number;
    //激活
    @BindView(R.id.active_number)
    TextView active_number;
    //服务时机未绑定
    @BindView(R.id.service_not_bing_number)
    TextView service_not_bing_number;
    //我的终端总数
    @BindView(R.id.my_terminal_total)
    TextView my_terminal_total;
    //我的已激活
    @BindView(R.id.my_active_number)
    TextView my_active_number;
    //服务时机终端总数
    @BindView(R.id.service_terminal_number)
    TextView service_terminal_number;
    //我的未绑定
    @BindView(R.id.my_not_bing_number)
    TextView my_not_bing_number;
    //我的已绑定
    @BindView(R.id.my_bing_number)
    TextView my_bing_number;
    /**
     * The activity itself, used as the Context for starting screens, parsing and toasts.
     */
    private Context context = this;
    /**
     * Overwritten on each successful response. Only "1" makes service_layout visible; null or any
     * other value hides it.
     */
    private String activing;//1-启用（显示时机设置服务）
    /**
     * Overwritten on each successful response. Only "1" makes rate_layout visible; null or any
     * other value hides it.
     */
    private String operationType;//1-启用（显示交易费设置服务）
    /**
     * Sent as queryPosType. It starts at 0, so requests are unfiltered until a tab handler changes
     * it; the value persists across onResume refreshes.
     */
    private int posType = 0;//0-不区分、2-中POS、3-大POS

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_inventory);
        // Binding must follow setContentView and come before request, because handleResult writes
        // into the bound views.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        //请求终端信息
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the screen returns to the front, for example
        // after one of the screens opened below finishes, so the counts are fetched again each
        // time.
        request();
    }

    @OnClick(R.id.top_back)
    public void finishThis() {
     finish();
    }
    //全部
    @OnClick( R.id.tv_all)
    public void  showAllData(){

        // The value is set before request because request reads posType when it builds its
        // parameters; tapping the tab that is already selected still sends a new request.
        changeBg( R.id.tv_all);
        posType = 0;
        request();
    }
    //中POS
    @OnClick( R.id.tv_middle)
    public void  ePOS(){
        changeBg( R.id.tv_middle);
        // The middle tab maps to 2, so request sends queryPosType "2".
        posType = 2;
        request();
    }
    //大POS
    @OnClick( R.id.tv_trade_month)
    public void  bigPOS(){
        changeBg( R.id.tv_trade_month);
        // The tab named tv_trade_month maps to 3.
        posType = 3;
        request();
    }
    /**
     * Gives the chosen tab the bg_corner_login drawable, blue #488CF7 text and size 18, and resets
     * the other two to no background, white text and size 16. An id other than the three tabs
     * changes nothing.
     */
    private void    changeBg(int id)
    {
        switch (id)
        {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));
                tv_all.setTextColor(Color.parseColor("#488CF7"));
                tv_all.setTextSize(18);
                tv_trade_month.setBackground(null);
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setTextSize(16);

                tv_middle.setBackground(null);
                tv_middle.setTextColor(Color.parseColor("#ffffff"));
                tv_middle.setTextSize(16);
                break;
            case R.id.tv_trade_month://大POS
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));
                tv_trade_month.setTextColor(Color.parseColor("#488CF7"));
                tv_trade_month.setTextSize(18);
                tv_all.setBackground(null);
                tv_all.setTextColor(Color.parseColor("#ffffff"));
                tv_all.setTextSize(16);
                tv_middle.setBackground(null);
                tv_middle.setTextColor(Color.parseColor("#ffffff"));
                tv_middle.setTextSize(16);
                break;
            case R.id.tv_middle://中POS
                tv_middle.setBackground(getResources().getDrawable(R.drawable.bg_corner_login));
                tv_middle.setTextColor(Color.parseColor("#488CF7"));
                tv_middle.setTextSize(18);
                tv_trade_month.setBackground(null);
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setTextSize(16);
                tv_all.setBackground(null);
                tv_all.setTextColor(Color.parseColor("#ffffff"));
                tv_all.setTextSize(16);
                break;
        }

    }
    //服务设置
    @OnClick(R.id.service_layout)
    public void toServicesetting() {
        // This handler and the ones below only open another screen; this screen's counts are
        // refetched in onResume when it comes back.
        startActivity(new Intent(context, TerminalRuleActivity.class));
    }
    //费率设置
    @OnClick(R.id.rate_layout)
    public void toRatesetting() {
        startActivity(new Intent(context, TrafficFeeActivity.class));
    }

    //终端定价

    @OnClick(R.id.pricing_terminal_layout)
    public void toPricing() {
        startActivity(new Intent(context, PricingActivity.class));
    }

    //我的终端详情
    @OnClick(R.id.my_titinal_detail_layout)
    public void toMyTerminalDetail() {
        startActivity(new Intent(context, MyTerminalActivity.class));
    }
    //设置分配

    @OnClick(R.id.terminal_allocation_layout)
    public void toAllocation() {
        startActivity(new Intent(context, TerminalAllocationActivity.class));
    }

    //服务时机详情

    @OnClick(R.id.service_titinal_detail_layout)
    public void toServiceTerminalDetail() {
        startActivity(new Intent(context, ServiceTerminalActivity.class));
    }
    //终端解绑
    @OnClick(R.id.terminal_unbinding_layout)
    public void toUnbinding() {
        startActivity(new Intent(context, TerminalUnbundlingActivity.class));
    }

    //请求终端数量信息
    public void request() {
        Map<String, String> params = new HashMap<String, String>();
        // The agent number comes from a constant in BuildConfig, not from the Intent.
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        // Concatenation turns the int into its decimal string; for example, after tapping the
        // middle tab this sends "2".
        params.put("queryPosType", posType+"");
        String json = MyGson.toJson(params);
        Map<String, String> map = new HashMap<String, String>();
        // The JSON string goes under the single form field "requestData", the same wrapping the
        // detail screen uses.
        map.put("requestData", json);
        // type 1 is the only value that handleResult acts on.
        NetContent task = new NetContent(mHandler, 1, map);
        // This path arrives as params[0] in handleNetworkProcess.
        task.execute("cloudTerminalInventorAction/EntranceT.action");
    }

    //查询终端库存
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
            // Keeps the raw body in result for handleResult. The return value is "0" when a string
            // came back and "1" when it was null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // Responses are processed only for type 1; request always creates the task with 1.
            if (type == 1) {
                // A null or empty body leaves every count and the entry visibility as they were.
                if (result == null || "".equals(result)) {

                } else {
                    TerminalInventoryDTO terminalInventory = MyGson.fromJson(context, result, TerminalInventoryDTO.class);
                    if (terminalInventory != null) {
                        // retCode is compared here as an int against 0; any other code shows the
                        // server's message instead of updating the counts.
                        if (terminalInventory.getRetCode() == 0) {//请求成功
                            // Both flags are stored before the visibility checks below read them.
                            activing = terminalInventory.getActiving();
                            operationType = terminalInventory.getOperationType();
                            //服务设置是否显示
                            if (activing != null && activing.equals("1")) {
                                service_layout.setVisibility(View.VISIBLE);
                            } else {
                                service_layout.setVisibility(View.GONE);
                            }
                            //判断交易设置是否显示
                            if (operationType != null && operationType.equals("1")) {
                                rate_layout.setVisibility(View.VISIBLE);
                            } else {
                                rate_layout.setVisibility(View.GONE);
                            }


                            //终端总数
                            if (terminalInventory.getCtirdTotal().getTerminalNums() != null && !"".equals(terminalInventory.getCtirdTotal().getTerminalNums())) {
                                // Every count below follows the same rule: a null or empty string
                                // shows "0", and any other string is shown exactly as the server
                                // sent it, with no numeric parsing. For example, an empty
                                // getTerminalNums shows "0", and "35" shows "35".
                                terminal_total_number.setText(terminalInventory.getCtirdTotal().getTerminalNums());
                            } else {
                                terminal_total_number.setText("0");
                            }
                            //未绑定
                            if (terminalInventory.getCtirdTotal().getUnbindedNums() != null && !"".equals(terminalInventory.getCtirdTotal().getUnbindedNums())) {
                                not_bing_number.setText(terminalInventory.getCtirdTotal().getUnbindedNums());
                            } else {
                                not_bing_number.setText("0");
                            }
                            //已绑定
                            if (terminalInventory.getCtirdTotal().getBindedNums() != null && !"".equals(terminalInventory.getCtirdTotal().getBindedNums())) {
                                bing_number.setText(terminalInventory.getCtirdTotal().getBindedNums());
                            } else {
                                bing_number.setText("0");
                            }

                            //激活
                            if (terminalInventory.getCtirdTotal().getActivedNums() != null && !"".equals(terminalInventory.getCtirdTotal().getActivedNums())) {
                                active_number.setText(terminalInventory.getCtirdTotal().getActivedNums());
                            } else {
                                active_number.setText("0");
                            }


                            //设置总数----------------------------------
                            //我的终端总数
                            if (terminalInventory.getCtirdDirect().getTerminalNums() != null && !"".equals(terminalInventory.getCtirdDirect().getTerminalNums())) {
                                // The getCtirdDirect group fills the "my" counts.
                                my_terminal_total.setText(terminalInventory.getCtirdDirect().getTerminalNums());
                            } else {
                                my_terminal_total.setText("0");
                            }
                            //可设置数量
                            //我的未绑定
                            if (terminalInventory.getCtirdDirect().getUnbindedNums() != null && !"".equals(terminalInventory.getCtirdDirect().getUnbindedNums())) {
                                // The direct unbound count also feeds four labels. For example,
                                // "12" shows as 12 here and as "可设置:12台" on the service, rate,
                                // pricing and allocation entries.
                                my_not_bing_number.setText(terminalInventory.getCtirdDirect().getUnbindedNums());
                                //服务设置
                                Service_setting_number.setText("可设置:" + terminalInventory.getCtirdDirect().getUnbindedNums() + "台");
                                //费率设置
                                rate_setting_number.setText("可设置:" + terminalInventory.getCtirdDirect().getUnbindedNums() + "台");
                                //终端定价
                                terminal_pricing_number.setText("可设置:" + terminalInventory.getCtirdDirect().getUnbindedNums() + "台");
                                //设置分配
                                terminal_allocation_number.setText("可设置:" + terminalInventory.getCtirdDirect().getUnbindedNums() + "台");
                            } else {
                                // With no direct unbound count, the "my" unbound count reads 0 and
                                // all four labels read "可设置:0台".
                                my_not_bing_number.setText("0");
                                //服务设置
                                Service_setting_number.setText("可设置:0台");
                                //费率设置
                                rate_setting_number.setText("可设置:0台");
                                //终端定价
                                terminal_pricing_number.setText("可设置:0台");
                                //设置分配
                                terminal_allocation_number.setText("可设置:0台");
                            }

                            //我的已绑定
                            if (terminalInventory.getCtirdDirect().getBindedNums() != null && !"".equals(terminalInventory.getCtirdDirect().getBindedNums())) {
                                my_bing_number.setText(terminalInventory.getCtirdDirect().getBindedNums());
                                // The unbinding entry's label uses the direct bound count rather
                                // than the unbound one; for example, "7" gives "可设置7台".
                                terminal_unbinding_number.setText("可设置" +
                                        terminalInventory.getCtirdDirect().getBindedNums() + "台");
                            } else {
                                my_bing_number.setText("0");
                                terminal_unbinding_number.setText("可设置0台");
                            }

                            //我的已激活
                            if (terminalInventory.getCtirdDirect().getActivedNums() != null && !"".equals(terminalInventory.getCtirdDirect().getActivedNums())) {
                                my_active_number.setText(terminalInventory.getCtirdDirect().getActivedNums());
                            } else {
                                my_active_number.setText("0");
                            }

                            //服务时机总数
                            if (terminalInventory.getCtirdIndirect().getTerminalNums() != null && !"".equals(terminalInventory.getCtirdIndirect().getTerminalNums())) {
                                // The getCtirdIndirect group fills the service-terminal counts,
                                // with the same null-or-empty-to-"0" rule.
                                service_terminal_number.setText(terminalInventory.getCtirdIndirect().getTerminalNums());
                            } else {
                                service_terminal_number.setText("0");
                            }
                            //服务时机未绑定
                            if (terminalInventory.getCtirdIndirect().getUnbindedNums() != null && !"".equals(terminalInventory.getCtirdIndirect().getUnbindedNums())) {
                                service_not_bing_number.setText(terminalInventory.getCtirdIndirect().getUnbindedNums());
                            } else {
                                service_not_bing_number.setText("0");
                            }
                            //服务时机已绑定
                            if (terminalInventory.getCtirdIndirect().getBindedNums() != null && !"".equals(terminalInventory.getCtirdIndirect().getBindedNums())) {
                                service_bing_number.setText(terminalInventory.getCtirdIndirect().getBindedNums());
                            } else {
                                service_bing_number.setText("0");
                            }
                            //服务时机已激活
                            if (terminalInventory.getCtirdIndirect().getActivedNums() != null && !"".equals(terminalInventory.getCtirdIndirect().getActivedNums())) {
                                service_active_number.setText(terminalInventory.getCtirdIndirect().getActivedNums());
                            } else {
                                service_active_number.setText("0");
                            }

                        } else {
                            // Shown only when a parsed response carries a non-zero retCode; the
                            // counts keep their previous values.
                            AppToast.showLongText(context, terminalInventory.getRetMessage());
                        }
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
            // Dispatches on view-id constants used as message codes from the task; any other code
            // is ignored.
            switch (msg.what) {
                // 显示对话框
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                // 隐藏对话框
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                // 显示提示
                case R.id.ui_show_text:
                    if (context != null) {
                        // The toast content arrives as the int in arg1, not as a string.
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
