/*
 * Drives the home screen: it shows the agent's profit, activation count, transaction volume and
 * current-month profit for a period chosen in a picker. It also rotates a news ticker and routes
 * taps on the function grid and shortcut views to other activities, sending users to an
 * authentication screen first when BuildConfig.AUTHENTICATION_STATE calls for it. Every server
 * call builds a map, serialises it with MyGson into a single requestData parameter, and runs one
 * of the NetAsyncTask subclasses declared below; their handleResult parses the reply and updates
 * views or opens the next screen. All tasks share mHandler, which also runs the ticker by
 * re-posting message 100 every three seconds. The summary is requested whenever the fragment
 * becomes visible, after each picker choice, and on every onResume except the process's first,
 * each time sending the static choice_time as its period key.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.squareup.picasso.Picasso;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.ActivateAlertActivity;
import com.tallanex.liandongyzg.activity.AuthenticationBeforeActivity;
import com.tallanex.liandongyzg.activity.DailyPrintDetailActivity;
import com.tallanex.liandongyzg.activity.IncomeDetailsActivity;
import com.tallanex.liandongyzg.activity.MyCustomerActivity;
import com.tallanex.liandongyzg.activity.NewMessageListActivity;
import com.tallanex.liandongyzg.activity.PublicAuthenticatingActivity;
import com.tallanex.liandongyzg.activity.RewardCashActivity;
import com.tallanex.liandongyzg.activity.ServiceCustomerManageActivity;
import com.tallanex.liandongyzg.activity.ShareCenterActivity;
import com.tallanex.liandongyzg.activity.TerminalInventoryActivity;
import com.tallanex.liandongyzg.activity.TradeSearchActivity;
import com.tallanex.liandongyzg.activity.WithholdActivity;
import com.tallanex.liandongyzg.adapter.DailyPrintAdapter;
import com.tallanex.liandongyzg.adapter.HomeMiddleAdapter;
import com.tallanex.liandongyzg.adapter.HomePicAdapter;
import com.tallanex.liandongyzg.adapter.HomeTopAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.AgentRoll;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.DailyPrintDTO;
import com.tallanex.liandongyzg.jsondto.HomeFragmentDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.NewHomeSelleteTimeDTO;
import com.tallanex.liandongyzg.jsondto.PmsVersionUpgradeRequest;
import com.tallanex.liandongyzg.jsondto.PmsVersionUpgradeResponse;
import com.tallanex.liandongyzg.jsondto.SelectModelDTO;
import com.tallanex.liandongyzg.jsondto.SignDTO;
import com.tallanex.liandongyzg.jsondto.WithholdDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.DownloadInstall;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.ConfigManager;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.CycleViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页
 */
public class NewHomeFragment extends BaseFragment {
    /**
     * Root of the inflated layout, assigned once per onCreateView and returned to the framework.
     */
    View view;
    /**
     * The views bound below are filled by ButterKnife.bind in onCreateView and cleared by
     * mUnbinder.unbind() in onDestroy, so they are null outside that window and no callback may
     * touch them after unbind.
     */
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.text_switcher)
    TextSwitcher text_switcher;
    @BindView(R.id.viewPager)
    CycleViewPager viewPager;
    @BindView(R.id.profit_money)
    TextView profit_money;
    @BindView(R.id.active_number)
    TextView active_number;
    @BindView(R.id.month_active)
    TextView month_active;
    @BindView(R.id.trade_money)
    TextView trade_money;
    @BindView(R.id.user_name)
    TextView user_name;
    /**
     * Shown only while the latest summary response carries at least one news line, and hidden
     * otherwise.
     */
    @BindView(R.id.crash_layout)
    RelativeLayout crash_layout;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.cash_out)
    TextView cash_out;
    @BindView(R.id.choice_layout)
    LinearLayout choice_layout;
    @BindView(R.id.choice_icon)
    ImageView choice_icon;
    @BindView(R.id.choice_type)
    TextView choice_type;
    /**
     * Visible only when InitApplication.warnType equals "1"; the check runs once per view
     * creation, so a later change to warnType shows up only after the view is rebuilt.
     */
    @BindView(R.id.yujing)
    ImageView yujing;
    private List<NewHomeSelleteTimeDTO> list = new ArrayList<>();
    /**
     * Rebuilt from scratch on every tap of the period selector, so nothing from a previous picker
     * instance is reused.
     */
    private OptionsPickerView pickerView;
    private List<SelectModelDTO.CloudAgentInfosDTO> modelList;

    /**
     * Period keys and labels in picker order: the picker reports a row index, which is looked up
     * here to get the key sent as dateType and the label shown in choice_type. For example, row 2
     * gives key "2" and label 本月. Reordering this array changes which key each row sends.
     */
    private NewHomeSelleteTimeDTO[] selettimes = new NewHomeSelleteTimeDTO[]{
            new NewHomeSelleteTimeDTO("0", "今日"),
            new NewHomeSelleteTimeDTO("1", "昨日"),
            new NewHomeSelleteTimeDTO("2", "本月"),
            new NewHomeSelleteTimeDTO("3", "上月"),
            new NewHomeSelleteTimeDTO("4", "累计")
    };


    /**
     * Labels inside the filter popup, assigned only when initPopWindow inflates it.
     */
    TextView trade, profit, active;
    /**
     * Returned by ButterKnife.bind and released in onDestroy to unbind the view fields.
     */
    private Unbinder mUnbinder;

    /**
     * Null until initPopWindow creates it; onPause and the hidden branch of
     * onFragmentVisibleChange dismiss it only when it is non-null and showing.
     */
    private PopupWindow popupWindow;
    /**
     * Contract id from the latest sign-status or sign reply, later sent by requestSaveAddress; it
     * stays empty until one of those replies stores it.
     */
    private String contractId = "";
    /**
     * These address fields start empty and are sent unchanged by requestSaveAddress.
     */
    private String cityCode = "";
    private String address = "";
    private String cityString = "";
    private String provinceString = "";

    /**
     * Reset to false, with the arrow icon set back to the down image, whenever the popup is
     * dismissed on pause or on hide.
     */
    private boolean isPopWindowShow = false;
    private int currentIndex = 1; //0交易，1收益，2激活

    private HomePicAdapter picAdapter;
    private HomeTopAdapter homeTopAdapter;
    private DailyPrintAdapter dailyPrintAdapter;
    private HomeMiddleAdapter adapter;

    /**
     * Transaction block of the most recent successful summary response; its getters supply profit,
     * activations and volume.
     */
    private HomeFragmentDTO.TransInfoDTO homelist;
    /**
     * Ticker lines from the latest summary response; replaced on every success and possibly null
     * or empty, which the ticker handler checks before each tick.
     */
    private List<String> mAdvertisements;
    /**
     * Tick counter for the ticker, used modulo the current list size. With three lines and a count
     * of 7, 7 % 3 = 1 selects the second line, and the count then becomes 8.
     */
    private int mSwitcherCount = 0;
    /**
     * Ensures initView, and with it the message-100 loop, starts only once per fragment instance;
     * onDestroy sets it back to true so a new view starts the ticker again.
     */
    private boolean isFirst = true;
    /**
     * Static, so it is shared by every instance in the process: the first onResume only clears it
     * and skips the refresh, and every later onResume of any instance calls request("0").
     */
    public static boolean isFirst2 = true;


    /**
     * The raw strings from the last summary response are kept here; a null or empty value is shown
     * as a zero placeholder instead.
     */
    private String profitString = ""; //收益额
    private String activeNumber = ""; //激活数量
    private String transNumber = "";  //交易额

    private String monthActive = "";  //本月分润
    private String monthTrans = "";   //本月交易

    private String totalTransString = "";  //累计交易额
    private String totalProfitString = "";  //累计分润
    private String totalActiveString = "";  //累计

    public static boolean isEyeOpen = true;

    /**
     * Public static, so the chosen period outlives this fragment instance for the rest of the
     * process. request sends it as dateType, and the picker's selection listener overwrites it
     * with the chosen key.
     */
    public static String choice_time = "0"; //0表示今日，1表示昨日，2表示本月，3表示上月，4表示累计   默认等于0

    /**
     * Daily-report entries from the last successful daily-print reply; a null list in the reply is
     * replaced by an empty one.
     */
    private List<DailyPrintDTO.InfosDTO> listnoticeBeans;

    /**
     * A new Dialog is created on every initAuthenticatingDialog call and replaces this reference,
     * so the button listeners always dismiss the newest one.
     */
    private Dialog authenticatingDialog;


    // 广告位点击监听
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(AgentRoll info, int position, View imageView) {
            viewPager.isCycle();
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(
                R.layout.layout_new_home_fragment, container, false);
        // Binding must run before init, which uses viewPager and gridView, and before the yujing
        // visibility check; otherwise those fields are still null.
        mUnbinder = ButterKnife.bind(this, view);
        init();
        // Hands the host activity to InitApplication.addActivity each time this view is created.
        InitApplication.getInstance().addActivity(getActivity());
        // String comparison against "1" decides the warning icon once per view creation.
        if (InitApplication.warnType.equals("1")) {
            yujing.setVisibility(View.VISIBLE);
        } else {
            yujing.setVisibility(View.GONE);
        }
        // The version check and the daily-report fetch run on every view creation, not only once
        // per process; the version check passes mHandler so its task reports progress through the
        // shared handler.
        versionRequest(mHandler);
        requestDailyPrint();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible refreshes the summary with the current choice_time; becoming hidden
        // closes the popup so it does not stay over another page.
        if (isVisible) {
            request("0");
        } else {
            isPopWindowShow = false;
            // The arrow image is reset together with isPopWindowShow so the icon and the flag
            // always agree after a dismiss.
            choice_icon.setBackgroundResource(R.mipmap.home_choice_down);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        // Same cleanup as the hidden branch of onFragmentVisibleChange, so the popup is never left
        // attached while the host is paused.
        super.onPause();
        isPopWindowShow = false;
        choice_icon.setBackgroundResource(R.mipmap.home_choice_down);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty SHORT_NAME gives the plain greeting; otherwise the name is prefixed, for
        // example a name X is shown as X，欢迎您！.
        if (BuildConfig.SHORT_NAME != null && !"".equals(BuildConfig.SHORT_NAME)) {
            user_name.setText(BuildConfig.SHORT_NAME + "，欢迎您！");
        } else {
            user_name.setText("欢迎您！");
        }
        // The first resume in the process skips the refresh; every later resume re-requests the
        // summary with the stored period.
        if (isFirst2) {
            isFirst2 = false;
        } else {
            request("0");
        }
    }

    /**
     * 初始化签约弹框状态
     */
    private void initAuthenticatingDialog(final String url, final int type, String content) {
        // Builds the sign prompt with the given text. On confirm, type 0 calls requestSign and any
        // other type opens url with an ACTION_VIEW intent. NetContent passes type 0 with an empty
        // url when signStatus is "0", and type 1 with the server's url when it is "1".
        authenticatingDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View layout = inflater.inflate(R.layout.layout_reward_cash_authenticating_dialog, null);
        authenticatingDialog.setContentView(layout);

        TextView contentText = (TextView) layout.findViewById(R.id.content);
        contentText.setText(content);

        TextView cancel = (TextView) layout.findViewById(R.id.cancel_text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authenticatingDialog.dismiss();
            }
        });
        TextView sure = (TextView) layout.findViewById(R.id.sure_text);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 0 the url argument is ignored and the sign request itself fetches the
                // address to open.
                if (type == 0) {
                    requestSign();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Uri.parse keeps the server string as is, and startActivity hands it to
                    // whichever app handles VIEW for that URI.
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                // Dismissing after either branch closes the prompt whether the sign request was
                // sent or the viewer was opened.
                authenticatingDialog.dismiss();
            }
        });

        authenticatingDialog.show();
    }


    /**
     * Sets the carousel interval to 4000 ms, attaches the grid adapter only when
     * BuildConfig.homeMiddleFunction is non-null, and installs a click listener that reads that
     * same list by position.
     */
    public void init() {
        // 设置滚动间隔
        viewPager.setDelay(4000);
        if (BuildConfig.homeMiddleFunction != null) {
            adapter = new HomeMiddleAdapter(getActivity(), BuildConfig.homeMiddleFunction);
            gridView.setAdapter(adapter);
        }
        gridView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position,
                                            long id) {
                        Intent intent = new Intent();
                        // The clicked position indexes BuildConfig.homeMiddleFunction directly, so
                        // the adapter must list the same items in the same order. Nothing happens
                        // when the list is empty or the item's status is null.
                        if (BuildConfig.homeMiddleFunction != null && BuildConfig.homeMiddleFunction.size() > 0 && BuildConfig.homeMiddleFunction.get(position).getStatus() != null) {
                            // Status "1" only toasts the item's extends1 text and never navigates,
                            // whatever the authentication state.
                            if (BuildConfig.homeMiddleFunction.get(position).getStatus().equals("1")) {
                                AppToast.showShortText(getActivity(), BuildConfig.homeMiddleFunction.get(position).getExtends1() + "");
                            } else {
                                // States "0" and "3" send the user to authentication before any
                                // grid function opens; every other state goes on to the
                                // business-code lookup.
                                if (BuildConfig.AUTHENTICATION_STATE.equals("0") || BuildConfig.AUTHENTICATION_STATE.equals("3")) {
                                    toAuthenticationBefore();
                                } else {
                                    // Each business code maps to one screen; A092 and A094 both
                                    // open IncomeDetailsActivity. A095 clicks the host activity's
                                    // profit_layout, and any other code does nothing, since the
                                    // intent is only started inside a matching branch.
                                    if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode() != null) {
                                        if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A092")) {
                                            intent.setClass(getActivity(), IncomeDetailsActivity.class);
                                            startActivity(intent);
                                        } else if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A096")) {
                                            intent.setClass(getActivity(), TradeSearchActivity.class);
                                            startActivity(intent);
                                        } else if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A090")) {
                                            intent.setClass(getActivity(), MyCustomerActivity.class);
                                            startActivity(intent);
                                        } else if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A091")) {
                                            intent.setClass(getActivity(), TerminalInventoryActivity.class);
                                            startActivity(intent);
                                        } else if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A097")) {
                                            intent.setClass(getActivity(), ShareCenterActivity.class);
                                            startActivity(intent);
                                        } else if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A098")) {
                                            intent.setClass(getActivity(), ServiceCustomerManageActivity.class);
                                            startActivity(intent);
                                        } else if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A093")) {
                                            intent.setClass(getActivity(), RewardCashActivity.class);
                                            startActivity(intent);
                                        } else if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A094")) {
                                            intent.setClass(getActivity(), IncomeDetailsActivity.class);
                                            startActivity(intent);
                                        } else if (BuildConfig.homeMiddleFunction.get(position).getBusinesscode().equals("A095")) {
                                            // The profit page is the home screen's third tab, not an activity.
                                            getActivity().findViewById(R.id.profit_layout).performClick();
                                        }
                                    }
                                }
                            }
                        }

                    }
                });
    }

    private void initView() {
        // The factory builds each ticker line as a multi-line TextView, centred vertically and 100
        // px high. The text size comes from a dimension resource.
        text_switcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                textView.setSingleLine(false);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setHeight(100);
                // COMPLEX_UNIT_PX is used because getDimension already returns the size converted
                // to pixels, so passing it as sp would scale it twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimens_4_5_sp));
                return textView;
            }
        });

        // The new line slides in from the bottom while the old one leaves through the top.
        text_switcher.setInAnimation(getActivity(), R.anim.enter_bottom);
        text_switcher.setOutAnimation(getActivity(), R.anim.leave_top);
        // Starts the ticker loop at once; each message 100 re-posts itself, so a second call would
        // run two loops and double the tick rate, which is why the caller guards with isFirst.
        mHandler.sendEmptyMessage(100);
    }

    public void toAuthenticationBefore() {
        // ISPUBLIC picks between the two authentication entry screens; nothing is passed to
        // either.
        if (BuildConfig.ISPUBLIC) {
            startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
        } else {
            startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
        }
    }

    // 根据Item的个数动态设置GridView的高度
    public void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        // Sums the height of the first item of each four-column row. For example, 10 items measure
        // positions 0, 4 and 8, giving three rows; measure(0, 0) means both dimensions are
        // unspecified, so each item reports its natural size.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i = i + 4) { // 每行4项，只取每行第一项
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有行的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

    /**
     * 提现
     */
    @OnClick(R.id.cash_out)
    public void toCash_out() {
        // Null and "0" both lead to authentication; "1" opens cash withdrawal, "2" only toasts
        // that the account is under review, and "3" opens the public authentication screen with
        // BuildConfig.REASON under the extra key "string". Any other value does nothing.
        if (BuildConfig.AUTHENTICATION_STATE != null) {
            if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC) {
                    startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("1")) {
                startActivity(new Intent(getActivity(), RewardCashActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {
                AppToast.showShortText(getActivity(), "账号审核中，请稍后重试");
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string", BuildConfig.REASON);
                startActivity(intent);
            }
        } else {
            if (BuildConfig.ISPUBLIC) {
                startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
            }
        }
    }

    /**
     * Each tap builds and shows a fresh period picker through initDialog.
     */
    @OnClick(R.id.choice_layout)
    public void showChoice() {
        initDialog();
    }

    private void initDialog() {
        // The selection listener stores the chosen key in choice_time, shows its label and
        // refreshes the summary. Choosing row 4 sets choice_time to "4", shows 累计 and sends
        // dateType "4".
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (selettimes.length > 0) {
                    // options1 is a row index into the labels built from selettimes below, so it
                    // is always within the array's bounds.
                    choice_time = selettimes[options1].getKey(); //0表示今日，1表示昨日，2表示本月，3表示上月,4表示累计   默认等于0
                    choice_type.setText(selettimes[options1].getValue());
                    request("0");
                }
            }
        }).setTitleText("选择日期").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.app_title)).setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // Labels are copied in array order, which keeps picker rows and selettimes indexes
        // aligned.
        if (selettimes != null && selettimes.length > 0) {
            List<String> data = new ArrayList<>();
            for (int i = 0; i < selettimes.length; i++) {
                data.add(selettimes[i].getValue());
            }
            pickerView.setPicker(data);

        }
        // Shown immediately; the picker is rebuilt on each call, so the previous selection is not
        // preselected.
        pickerView.show();
    }


    /**
     * 分享中心
     */
    @OnClick(R.id.share_center)
    public void toShareCenter() {
        // States "0" and "3" divert to authentication; any other value opens the share centre.
        if (BuildConfig.AUTHENTICATION_STATE.equals("0") || BuildConfig.AUTHENTICATION_STATE.equals("3")) {
            toAuthenticationBefore();
        } else {
            startActivity(new Intent(getActivity(), ShareCenterActivity.class));
        }

    }

    /**
     * 服务客户管理
     */
    @OnClick(R.id.service_customer)
    public void toServiceCustomer() {
        // Same gate as the share centre, leading to service customer management.
        if (BuildConfig.AUTHENTICATION_STATE.equals("0") || BuildConfig.AUTHENTICATION_STATE.equals("3")) {
            toAuthenticationBefore();
        } else {
            startActivity(new Intent(getActivity(), ServiceCustomerManageActivity.class));
        }

    }

    /**
     * 预警设置
     */
    @OnClick(R.id.info)
    public void toEarlyWarning() {
        // Opens the alert settings screen with no authentication check.
        startActivity(new Intent(getActivity(), ActivateAlertActivity.class));
    }

    /**
     * 消息页面
     */
    @OnClick(R.id.message)
    public void toMessage() {
        // Null and "0" divert to authentication, while "1" and "2" both open the message list. "3"
        // opens the public authentication screen with BuildConfig.REASON under the extra key
        // "string".
        if (BuildConfig.AUTHENTICATION_STATE != null) {
            if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC) {
                    startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("1")) {

                startActivity(new Intent(getActivity(), NewMessageListActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {

                startActivity(new Intent(getActivity(), NewMessageListActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string", BuildConfig.REASON);
                startActivity(intent);
            }
        } else {
            if (BuildConfig.ISPUBLIC) {
                startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
            }
        }
    }

    /**
     * 交易查询
     */
    @OnClick(R.id.trade_search)
    public void toTradeSearch() {
        // Same state routing as toMessage, leading to trade search; review state "2" is allowed
        // through.
        if (BuildConfig.AUTHENTICATION_STATE != null) {
            if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC) {
                    startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("1")) {

                startActivity(new Intent(getActivity(), TradeSearchActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {

                startActivity(new Intent(getActivity(), TradeSearchActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string", BuildConfig.REASON);
                startActivity(intent);
            }
        } else {
            if (BuildConfig.ISPUBLIC) {
                startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
            }
        }
    }

    /**
     * 我的客户
     */
    @OnClick(R.id.my_customer)
    public void toCustomerSearch() {
        // Same state routing as toMessage, leading to the customer list.
        if (BuildConfig.AUTHENTICATION_STATE != null) {
            if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC) {
                    startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("1")) {

                startActivity(new Intent(getActivity(), MyCustomerActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {

                startActivity(new Intent(getActivity(), MyCustomerActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string", BuildConfig.REASON);
                startActivity(intent);
            }
        } else {
            if (BuildConfig.ISPUBLIC) {
                startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
            }
        }
    }

    /**
     * 终端库存
     */
    @OnClick(R.id.terminal)
    public void toTerminal() {
        // Same state routing as toMessage, leading to terminal inventory.
        if (BuildConfig.AUTHENTICATION_STATE != null) {
            if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC) {
                    startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("1")) {

                startActivity(new Intent(getActivity(), TerminalInventoryActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {

                startActivity(new Intent(getActivity(), TerminalInventoryActivity.class));
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string", BuildConfig.REASON);
                startActivity(intent);
            }
        } else {
            if (BuildConfig.ISPUBLIC) {
                startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
            }
        }
    }

    /**
     * 版本升级
     */
    public void versionRequest(Handler handler) {
        // Sends the app type and version type codes unchanged; NetContent4 posts them and, on
        // retCode 0, passes the parsed reply to update.
        PmsVersionUpgradeRequest req = new PmsVersionUpgradeRequest();
        req.setAppType("1");

        req.setVersionType("200002");
        // MyGson serialises the request object into the JSON string carried under the requestData
        // key, which is the shape every request in this class uses.
        String v_null = MyGson.toJson(req);

        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", v_null);
        new NetContent4(handler, mParams).execute("PmsVersionUpgradeAction/queryviewKyMerchantinfo.action");
    }


    /**
     * 更新程序
     */
    private boolean update(PmsVersionUpgradeResponse resp) {
        // An empty or null versionId stays 0, which is never greater than an installed version
        // code of 0 or more, so no dialog is shown. A non-numeric id throws from parseInt, and
        // NetContent4 catches it.
        final String downUrl = resp.getDownloadUrl();
        final String versionId = resp.getVersionId();
        int versionIdInt = 0;
        if (versionId != null && !"".equals(versionId))
            versionIdInt = Integer.parseInt(versionId);
        final String updateFlag = resp.getUpdateFlag();
        final String updatInfo = resp.getUpdatInfo();

        ConfigManager cm = new ConfigManager(getActivity());
        int versionCode = cm.getVersionCode();
        String versionName = ConfigManager.getVersionName();

        // Compares the server version id with the installed version code; for example, id "35"
        // against code 34 shows the dialog and returns true, and an equal id returns false.
        if (versionIdInt > versionCode) {
            AlertDialog.Builder buider = new AlertDialog.Builder(getActivity());
            buider.setIcon(R.mipmap.yunzhanggui_100);
            buider.setTitle("更新提示");
            // Not cancelable, so back or an outside tap cannot close it; only one of its buttons
            // can.
            buider.setCancelable(false);
            buider.setMessage("版本" + versionName + "升级为" + versionId + "\n"
                    + updatInfo);
            buider.setPositiveButton("立即更新",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            dialog.cancel();
                            // DownloadInstall runs with the server's download URL once the user
                            // accepts.
                            new DownloadInstall(getActivity()).execute(downUrl);
                        }
                    });

            // Flag "0" adds a later button, and flag "1" adds an exit button that quits through
            // AppToast.quitApp. Any other value leaves only the update button.
            if (updateFlag.equals("0")) {
                buider.setNegativeButton("稍候再说",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });
            } else if (updateFlag.equals("1")) {
                buider.setNegativeButton("退出",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                dialog.cancel();
                                AppToast.quitApp(getActivity());
                            }
                        });
            }
            AlertDialog dialog = buider.create();
            dialog.show();
            return true;
        }
        return false;
    }

    public void request(String type) {
        // Builds the summary query from the user number and the static choice_time, with an empty
        // date. The reply is handled by NetContent2 as type 1, which fills the summary views.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("dateType", choice_time);
        map.put("date", "");
        String jsonMap = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", jsonMap);
        new NetContent2(mHandler, 1, mParams).execute("cloudFirstPageDetailAction/searchPageDetail.action");
    }

    public void requestTotal(String type) {
        // Fixed dateType "3" and versionDate are sent unchanged alongside the given type;
        // NetContent2 handles the reply as type 2, which only toasts a non-zero retCode.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type", type);
        map.put("dateType", "3");
        map.put("versionDate", "20210909");
        String jsonMap = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", jsonMap);
        new NetContent2(mHandler, 2, mParams).execute("cloudFirstPageDetailAction/searchPageDetail.action");
    }

    public void requestSignState() {
        // Queries the sign status with the user number, mobile phone and short name; NetContent
        // type 1 turns the status into a dialog, an address save or the cash screen.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("mobilePhone", BuildConfig.CREATE_NAME);
        map.put("agentName", BuildConfig.SHORT_NAME);

        String jsonMap = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", jsonMap);
        new NetContent(mHandler, 1, mParams).execute("pmsSignInfoAction/querySignStatus.action");
    }

    public void requestSign() {
        // Sends the same identity fields as requestSignState; NetContent5 stores the returned
        // contract id and opens the returned URL.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("mobilePhone", BuildConfig.CREATE_NAME);
        map.put("agentName", BuildConfig.SHORT_NAME);
        String jsonMap = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", jsonMap);
        new NetContent5(mHandler, mParams).execute("pmsSignInfoAction/sign.action");
    }

    public void requestSaveAddress() {
        // Sends the stored address fields and contractId; NetContent type 3 opens cash withdrawal
        // when retCode is 0.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("areaCode", cityCode);
        map.put("province", provinceString);
        map.put("city", cityString);
        map.put("area", address);
        map.put("contractId", contractId);

        String jsonMap = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", jsonMap);
        new NetContent(mHandler, 3, mParams).execute("pmsSignInfoAction/positionInfo.action");
    }


    /**
     * 每日一报
     */
    public void requestDailyPrint() {
        // Asks for page 1 with a page size of 4, so one reply carries at most four report entries;
        // NetContent6 stores them in listnoticeBeans.
        Map<String, String> map = new HashMap<>();
        map.put("agentNo", BuildConfig.AGENT_NUNBER);
        map.put("agentPhone", BuildConfig.CREATE_NAME);
        map.put("noticeType", "21");
        map.put("pageNum", "1");
        map.put("pageSize", "4");

        String jsonMap = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", jsonMap);
        new NetContent6(mHandler, 1, mParams).execute("pmsMerchantInfoAction/popularActivities.action");
    }

    public void request() {
        // Posts the agent number to the installment detail action; NetContent3 type 0 opens
        // WithholdActivity when retCode is 0.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);

        String jsonMap = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", jsonMap);
        new NetContent3(mHandler, 0, mParams).execute("cloudInstallment/installmentUpDetail.action");
    }

    public void requestNotice() {
        // Posts the agent number to the profit info action through NetContent3 with type 1.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);

        String jsonMap = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", jsonMap);
        new NetContent3(mHandler, 1, mParams).execute("cloudFirstPageDetailAction/selectProfitInfo.action");
    }

    /**
     * The handler is shared by this fragment and every task it starts; it shows or dismisses the
     * progress dialog, toasts msg.arg1, and runs the ticker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The getActivity() checks skip the progress dialog and toasts when the fragment
                // is detached, since both need a Context.
                case R.id.ui_show_dialog:
                    if (getActivity() != null)
                        HProgress.show(getActivity(), null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null)
                        AppToast.showLongText(getActivity(), msg.arg1);
                    break;

                // Tick of the ticker: it shows the line at mSwitcherCount modulo the list size,
                // then re-posts itself after 3000 ms. The re-post happens even when the list is
                // empty, so the ticker resumes once a later response brings lines.
                case 100:
                    // 后续刷新可能返回空的滚动消息
                    if (mAdvertisements != null && mAdvertisements.size() > 0) {
                        text_switcher.setText(mAdvertisements.get(mSwitcherCount % mAdvertisements.size()));
                        mSwitcherCount++;
                    }
                    mHandler.sendEmptyMessageDelayed(100, 3 * 1000);
                    break;
            }
        }

    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting isFirst lets the next view run initView again to restart the ticker.
        isFirst = true;
        mUnbinder.unbind();
        // Removing message 100 ends the self-posting loop, which would otherwise keep setting text
        // on an unbound text_switcher.
        mHandler.removeMessages(100);
    }


    // 继承自异步的类，格式也是固定的
    public class NetContent extends NetAsyncTask {
        /**
         * Sign and address task: the constructor keeps the parameters and a type code, and the
         * network step posts them to the action path given to execute. handleResult then branches
         * on the type, with 1 for sign status and 3 for the address save.
         */
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        // 这一段是可以用来写联网请求的逻辑
        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when any reply arrived and "1" when the POST gave null; the reply itself
            // is kept in result for handleResult.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        // 将回调的数据进行解析并处理业务逻辑
        @Override
        protected void handleResult() {
            switch (type) {
                case 1:
                    // Null or empty replies are ignored without a message, as in every task below.
                    if (result != null && !"".equals(result)) {
                        SignDTO dto = MyGson.fromJson(getActivity(), result,
                                SignDTO.class);
                        if (dto != null) {
                            switch (dto.getRetCode()) {
                                case 0:
                                    if (dto.getSignStatus() != null) {
                                        // Status "0" prompts the user to sign, and "1" stores the
                                        // contract id and prompts to open the returned URL. "2"
                                        // and "5" store the contract id and send the address, "3"
                                        // opens cash withdrawal, and any other status does
                                        // nothing.
                                        if (dto.getSignStatus().equals("0")) {

                                            initAuthenticatingDialog("", 0, dto.getTip());

                                        } else if (dto.getSignStatus().equals("1")) {

                                            contractId = dto.getContractId();
                                            initAuthenticatingDialog(dto.getUrl(), 1, dto.getTip());
                                        } else if (dto.getSignStatus().equals("2")) {
                                            contractId = dto.getContractId();
                                            requestSaveAddress();
                                        } else if (dto.getSignStatus().equals("3")) {
                                            Intent intent = new Intent(getActivity(), RewardCashActivity.class);
                                            startActivity(intent);
                                        } else if (dto.getSignStatus().equals("5")) {
                                            contractId = dto.getContractId();
                                            requestSaveAddress();
                                        }
                                    }
                                    break;

                                default:
                                    // Any non-zero retCode only toasts the server's message.
                                    AppToast.showLongText(getActivity(), dto.getRetMessage());

                                    break;
                            }

                        }
                    }
                    break;
                case 3:
                    // A successful address save continues straight to cash withdrawal; a failure
                    // toasts the server's message.
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(getActivity(), result,
                                BaseDTO.class);
                        if (dto != null) {
                            switch (dto.getRetCode()) {
                                case 0:
                                    Intent intent = new Intent(getActivity(), RewardCashActivity.class);
                                    startActivity(intent);
                                    break;

                                default:
                                    AppToast.showLongText(getActivity(), dto.getRetMessage());

                                    break;
                            }
                        }
                    }
                    break;

            }
        }

    }

    // 继承自异步的类，格式也是固定的
    public class NetContent2 extends NetAsyncTask {
        /**
         * Summary task: type 1 parses the period summary and refreshes the header views and
         * ticker, and type 2 only checks retCode.
         */
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent2(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        // 这一段是可以用来写联网请求的逻辑
        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        // 将回调的数据进行解析并处理业务逻辑
        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                switch (type) {
                    case 1:
                        HomeFragmentDTO dto = MyGson.fromJson(getActivity(), result,
                                HomeFragmentDTO.class);
                        if (dto != null) {
                            switch (dto.getRetCode()) {
                                case 0:
                                    // homelist, the ticker list and the four display strings are
                                    // replaced together from one successful reply.
                                    homelist = dto.getTransInfo();

                                    mAdvertisements = dto.getLatestNews(); //滚动消息

                                    profitString = homelist.getProfitSum();  //收益
                                    activeNumber = homelist.getPosActiveNew();   //激活
                                    transNumber = homelist.getTransAmount();      //交易额

                                    monthActive = dto.getCurMonthProfit();     //本月分润

                                    // With news lines, the ticker area is shown and initView runs
                                    // the first time only; without them, the area is hidden while
                                    // the loop keeps running.
                                    if (mAdvertisements != null && mAdvertisements.size() > 0) {
                                        crash_layout.setVisibility(View.VISIBLE);
                                        if (isFirst) {
                                            initView();
                                            isFirst = false;
                                        }
                                    } else {
                                        crash_layout.setVisibility(View.GONE);
                                    }

                                    // Empty values become zero placeholders; an activation count
                                    // of "5" shows as 激活 5 台，, and an empty one as 激活 0 台，.
                                    if (profitString != null && !"".equals(profitString)) {
                                        profit_money.setText(profitString);
                                    } else {
                                        profit_money.setText("0.00");
                                    }

                                    if (activeNumber != null && !"".equals(activeNumber)) {
                                        active_number.setText("激活 " + activeNumber + " 台，");
                                    } else {
                                        active_number.setText("激活 0 台，");
                                    }

                                    if (transNumber != null && !"".equals(transNumber)) {
                                        trade_money.setText("交易量 " + transNumber + "元");
                                    } else {
                                        trade_money.setText("交易量 0.00元");
                                    }

                                    if (monthActive != null && !"".equals(monthActive)) {
                                        month_active.setText(monthActive + "元");
                                    } else {
                                        month_active.setText("0元");
                                    }


                                    break;

                                default:
                                    AppToast.showLongText(getActivity(), dto.getRetMessage());

                                    break;
                            }
                        }
                        break;
                    case 2:
                        HomeFragmentDTO dto1 = MyGson.fromJson(getActivity(), result,
                                HomeFragmentDTO.class);
                        if (dto1 != null) {
                            switch (dto1.getRetCode()) {
                                case 0:
                                    // A successful type-2 reply changes nothing on screen.
                                    break;

                                default:
                                    AppToast.showLongText(getActivity(), dto1.getRetMessage());

                                    break;
                            }
                        }
                        break;
                }

            }
        }
    }

    // 继承自异步的类，格式也是固定的
    public class NetContent3 extends NetAsyncTask {
        /**
         * Installment task: only mType 0 is acted on, opening WithholdActivity on retCode 0 and
         * toasting the server's message otherwise.
         */
        private String result;
        private Map<String, String> mParams;
        private int mType = 1;

        public NetContent3(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        // 这一段是可以用来写联网请求的逻辑
        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        // 将回调的数据进行解析并处理业务逻辑
        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {

                if (mType == 0) {
                    WithholdDTO dto = MyGson.fromJson(getActivity(), result,
                            WithholdDTO.class);
                    if (dto != null) {
                        switch (dto.getRetCode()) {
                            case 0:
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), WithholdActivity.class);
                                startActivity(intent);
                                break;

                            default:
                                AppToast.showLongText(getActivity(), dto.getRetMessage());

                                break;
                        }

                    }
                }
            }
        }
    }

    // 继承自异步的类，格式也是固定的
    public class NetContent5 extends NetAsyncTask {
        /**
         * Sign task: on retCode 0 it stores the returned contract id and opens the returned URL
         * with an ACTION_VIEW intent; any other code toasts the message.
         */
        private String result;
        private Map<String, String> mParams;
        private int mType = 1;

        public NetContent5(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        // 这一段是可以用来写联网请求的逻辑
        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        // 将回调的数据进行解析并处理业务逻辑
        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {

                SignDTO dto = MyGson.fromJson(getActivity(), result,
                        SignDTO.class);
                if (dto != null) {
                    switch (dto.getRetCode()) {
                        case 0:
                            contractId = dto.getContractId();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(dto.getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                            break;

                        default:
                            AppToast.showLongText(getActivity(), dto.getRetMessage());

                            break;
                    }
                }

            }
        }
    }

    // 继承自异步的类，格式也是固定的
    public class NetContent4 extends NetAsyncTask {
        /**
         * Version task: parses PmsVersionUpgradeResponse and, on retCode 0, calls update inside a
         * try block so any exception it throws is only printed.
         */
        private String result;
        private Map<String, String> mParams;

        public NetContent4(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        // 这一段是可以用来写联网请求的逻辑
        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        // 将回调的数据进行解析并处理业务逻辑
        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {

                PmsVersionUpgradeResponse resp = MyGson.fromJson(getActivity(), result,
                        PmsVersionUpgradeResponse.class);
                if (resp != null) {
                    switch (resp.getRetCode()) {
                        case 0:
                            try {
                                update(resp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        default:
                            AppToast.showLongText(getActivity(), resp.getRetMessage());

                            break;
                    }
                }

            }
        }
    }


    /**
     * 初始化筛选弹窗
     **/
    private void initPopWindow(boolean isPlus) {
        // 获取自定义布局文件layout_home_pop_window.xml的视图
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_home_pop_window, null);
        // 创建PopupWindow实例，宽550，高自适应
        if (isPlus) {
            // Creates the filter popup 550 px wide with content-sized height and assigns the
            // trade, profit and active labels from its layout.
            popupWindow = new PopupWindow(popupWindow_view, 550,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(popupWindow_view, 550,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        trade = (TextView) popupWindow_view.findViewById(R.id.trade);
        profit = (TextView) popupWindow_view.findViewById(R.id.profit);
        active = (TextView) popupWindow_view.findViewById(R.id.active);

        trade.setText("交易");
        active.setText("激活");
        profit.setText("收益");


    }

    /**
     * 每日一报图片点击
     **/
    private void initClick() {


        // A click on a picture opens DailyPrintDetailActivity with that entry's picture URL. The
        // position indexes listnoticeBeans, so the adapter must show the same entries in the same
        // order.
        dailyPrintAdapter.setOnPicClickListener(new DailyPrintAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int position, View imageView) {

                Intent intent = new Intent(getActivity(), DailyPrintDetailActivity.class);
                intent.putExtra("url", listnoticeBeans.get(position).getPicUrl());
                startActivity(intent);
            }
        });


    }


    /**
     * 创建图像控件
     */
    public static View getImageView(Context context, String url) {
        // Wraps a full-size, centre-cropped ImageView in a RelativeLayout; Picasso fills it from
        // url after the view is returned.
        RelativeLayout rl = new RelativeLayout(context);
        ImageView iv = new ImageView(context);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(p);
        Picasso.with(context).load(url).into(iv);
        rl.addView(iv);
        return rl;
    }

    /**
     * 业务接口，每日一报
     **/
    public class NetContent6 extends NetAsyncTask {
        /**
         * Daily-report task: type 1 stores the reply's entries in listnoticeBeans, using an empty
         * list when the reply has none, and toasts the server's message on a non-zero retCode.
         */
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent6(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        // 这一段是可以用来写联网请求的逻辑
        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        // 将回调的数据进行解析并处理业务逻辑
        @Override
        protected void handleResult() {
            switch (type) {
                case 1:
                    if (result != null && !"".equals(result)) {
                        DailyPrintDTO dto = MyGson.fromJson(getActivity(), result,
                                DailyPrintDTO.class);
                        if (dto != null) {
                            switch (dto.getRetCode()) {
                                case 0:
                                    listnoticeBeans = dto.getInfos();

                                    // The empty list lets later code that reads listnoticeBeans
                                    // treat "no entries" and "entries missing from the reply" the
                                    // same way.
                                    if (listnoticeBeans == null) {
                                        listnoticeBeans = new ArrayList<>();
                                    }

                                    break;
                                default:
                                    AppToast.showLongText(getActivity(), dto.getRetMessage());
                                    break;
                            }

                        }
                    }
                    break;
            }
        }

    }

}
