/*
 * Builds and submits a request that sets up a deduction against a subordinate agent. The user
 * picks the subordinate on a separate screen (request code 1), chooses an instalment count and a
 * way from two option pickers, picks a start date from a three-wheel dialog, enters an amount and
 * a remark, and ticks any of three source boxes. For the second way, a further screen (request
 * code 2) returns a list of custom entries. Picker, dialog and result callbacks store their
 * choices in fields and labels. request() later reads these, serializes them as JSON and posts
 * them through NetContent, whose outcome is shown by toast.
 */
package com.tallanex.liandongyzg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.CustomDeductionDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SubordinateDeductionRequestDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;
import com.tallanex.liandongyzg.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.liandongyzg.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubordinateDeductionActivity extends BaseActivity {
    @BindView(R.id.topBarView)
    TopBarView topBarView;

    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.text)
    EditText text;
    @BindView(R.id.fangshi)
    TextView fangshi;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.radio_button)
    CheckBox radio_button;
    @BindView(R.id.radio_button2)
    CheckBox radio_button2;
    @BindView(R.id.radio_button3)
    CheckBox radio_button3;
    @BindView(R.id.service_provider)
    TextView service_provider;

    /**
     * Kept so that anonymous listeners and the inner task can reach the activity as a Context.
     */
    private Context context = this;
    /**
     * Instalment count as a 1-based string, set by the count picker. It is null until a count is
     * chosen and must be set before the custom screen can open.
     */
    private String numberString;
    /**
     * Set to "0" or "1" when a way is picked, matching the way list index. It is null if no way
     * was picked before submit.
     */
    private String type;
    /**
     * Subordinate id and name returned by the picker screen under request code 1. The id is sent
     * as the sub-agent number.
     */
    private String id,name;
    /**
     * Comma-terminated list of the ticked source labels, kept in click order by the three
     * checkRadio methods.
     */
    private String subordinateFrom = "";
    /**
     * Entries returned by the custom screen. It is reset to null when the first way is chosen, so
     * an even-split request sends no list.
     */
    private List<CustomDeductionDTO> customDeductionDTOS;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_deduction);
        // Binding must come before any use of the annotated views, such as topBarView just below.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("新建下级代扣");

        init();
    }

    /**
     * Fills the picker data before any click can open a picker. The way list has two entries,
     * index 0 and index 1, and the count list has 24 labels for 1 to 24 instalments.
     */
    public void init() {
        deductionWayList = new ArrayList<>();
        deductionWayList.add("等额");
        deductionWayList.add("自定义");

        deductionNumberList = new ArrayList<>();
        // i runs from 0 to 23, so the labels carry i+1, giving 1 through 24.
        for (int i = 0; i < 24; i++) {
            deductionNumberList.add((i+1)+"期");
        }

    }

    @OnClick(R.id.choice_layout)
    public void initChoice() {
        // The result comes back in onActivityResult with request code 1.
        Intent intent = new Intent(context, SubordinateServiceProviderActivity.class);
        startActivityForResult(intent,1);
    }

    @OnClick(R.id.submit_button)
    public void submitCode() {
        request();
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked() here gives the new
     * state. Ticking appends the label and a comma, and unticking removes that same segment.
     * Example: ticking this box and then the second gives both labels, each followed by a comma.
     * Unticking this one afterwards leaves only the second label and its comma.
     */
    @OnClick(R.id.radio_button)
    public void checkRadio() {
        if (!radio_button.isChecked()) {
            subordinateFrom = subordinateFrom.replace("交易分润" + ",", "");
        } else {
            subordinateFrom += "交易分润" + ",";
        }
    }

    /**
     * Same add-or-remove scheme as checkRadio, for the second source label.
     */
    @OnClick(R.id.radio_button2)
    public void checkRadio2() {
        if (!radio_button2.isChecked()) {
            subordinateFrom = subordinateFrom.replace("激活奖励" + ",", "");
        } else {
            subordinateFrom += "激活奖励" + ",";
        }
    }

    /**
     * Same add-or-remove scheme, for the third source label.
     */
    @OnClick(R.id.radio_button3)
    public void checkRadio3() {
        if (!radio_button3.isChecked()) {
            subordinateFrom = subordinateFrom.replace("代扣贷款" + ",", "");
        } else {
            subordinateFrom += "代扣贷款" + ",";
        }
    }

    /**
     * Shows a one-column picker over the 24 count labels. The choice sets both the label text and
     * numberString.
     */
    @OnClick(R.id.deduction_layout)
    public void initDeduction() {

        OptionsPickerView listPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                if (deductionNumberList.size() == 0) {
                    return;
                }
                // options1 is a 0-based index, so picking the sixth row (index 5) stores "6" while
                // the label shows the sixth list entry.
                numberString = (options1+1)+"";
                number.setText(deductionNumberList.get(options1));

            }
        })
                .setTitleText("选择代扣期数")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        listPickerView.setPicker(deductionNumberList);

        listPickerView.show();


    }
    /**
     * Shows a picker over the two ways. Index 1 leads to the custom screen, and index 0 selects
     * the even split and drops any custom list.
     */
    @OnClick(R.id.deduction_way)
    public void initDeductionWay() {

        OptionsPickerView listPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                if (deductionWayList.size() == 0) {
                    return;
                }

                // The label and type are set before the checks below, so they keep the chosen way
                // even when a check stops the custom screen from opening.
                fangshi.setText(deductionWayList.get(options1));
                if (options1 == 1) {
                    type = "1";
                    // The custom screen needs the count, start date and amount. Each missing one
                    // is reported by toast and stops here, in that order.
                    if (numberString == null || "".equals(numberString)) {
                        AppToast.showShortText(context, "请选择代扣期数");
                        return;
                    }
                    if (dayDateStr == null || "".equals(dayDateStr)) {
                        AppToast.showShortText(context, "请选择生效日期");
                        return;
                    }
                    if ("".equals(money.getText().toString())) {
                        AppToast.showShortText(context, "请填写代扣金额");
                        return;
                    }
                    Intent intent = new Intent(context, CustomDeductionActivity.class);
                    intent.putExtra("number", numberString);
                    intent.putExtra("date", dayDateStr);
                    intent.putExtra("money", money.getText().toString());
                    // The returned list arrives in onActivityResult under request code 2.
                    startActivityForResult(intent, 2);
                } else {
                    type = "0";
                    customDeductionDTOS = null;
                }

            }
        })
                .setTitleText("选择代扣方式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        listPickerView.setPicker(deductionWayList);

        listPickerView.show();


    }

    @OnClick(R.id.date_layout)
    public void initDate() {
        showDateDialog();
    }

    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * dayDateStr holds the last confirmed date as year.month.day, with a two-digit month and day.
     * It stays empty until Set is pressed.
     */
    private String dayDateStr = "", monthDateStr = "";

    /**
     * Opens a full-screen dialog with year, month and day wheels set to today. Set writes the
     * chosen date to dayDateStr and the time label. Cancel, or a touch on the outer area, closes
     * the dialog without a change.
     */
    private void showDateDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        // Calendar.MONTH is 0-based, so 1 is added to get a value from 1 to 12.
        Calendar date = Calendar.getInstance();
        int y = date.get(Calendar.YEAR);
        int m = date.get(Calendar.MONTH) + 1;
        int d = date.get(Calendar.DAY_OF_MONTH);

        year = (WheelDataView) window.findViewById(R.id.year);
        // This listener uses month, which is assigned a few steps later. It only runs after a
        // scroll ends, and by then the dialog is fully built.
        year.addScrollingListener(new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        // initYear reads the year field, so it must follow the findViewById above.
        initYear();

        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // The day count is rebuilt when the month or year wheel stops, using the year and
                // month currently selected.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth();

        day = (WheelDataView) window.findViewById(R.id.day);
        // The day wheel is sized for the current month before its position is set, so today's day
        // index is in range.
        initDay(y, m);

        // The wheel index is the year minus 1950, so 2024 gives index 74. Month and day indexes
        // are one less than their values.
        year.setCurrentItem(y - 1950);
        month.setCurrentItem(m - 1);
        day.setCurrentItem(d - 1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        //确认从日期控件中获得的日期
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Indexes are turned back into numbers and padded to two digits. Year index 74,
                // month index 2 and day index 4 give "2024.03.05".
                String monthStr = (month.getCurrentItem() + 1) + "";
                String dayStr = (day.getCurrentItem() + 1) + "";

                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }

                if (dayStr.length() <= 1) {
                    dayStr = "0" + dayStr;
                }
                dayDateStr = year.getCurrentItem() + 1950 + "." + monthStr + "." + dayStr;

                time.setText(year.getCurrentItem() + 1950 + "." + monthStr + "." + dayStr);
                alertDialog.cancel();
            }
        });

        //取消日期的选择
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        ((LinearLayout) window.findViewById(R.id.view_none)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                alertDialog.cancel();
                // Returning false leaves the touch event unconsumed after the dialog is cancelled.
                return false;
            }
        });
    }

    private void initYear() {
        // The year range is 1950 to 2050. The +1950 offsets used elsewhere rely on this start
        // value.
        NumericWheelDateAdapter yearAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        yearAdapter.setLabel(" 年");
        year.setViewAdapter(yearAdapter);
        year.setCyclic(true);
    }

    private void initMonth() {
        NumericWheelDateAdapter monthAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        monthAdapter.setLabel(" 月");
        month.setViewAdapter(monthAdapter);
        month.setCyclic(true);
    }

    /**
     * Rebuilds the day wheel with entries from 1 to getDay(year, month). arg1 is the year and arg2
     * the month, from 1 to 12.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter dayAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        dayAdapter.setLabel(" 日");
        day.setViewAdapter(dayAdapter);
        day.setCyclic(true);
    }

    /**
     * Returns the days in a month. A year divisible by 4 counts as leap, so getDay(2024, 2) is 29
     * and getDay(2023, 2) is 28. A month outside 1 to 12 keeps the default of 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            case 3:
                day = 31;
                break;
            case 4:
                day = 30;
                break;
            case 5:
                day = 31;
                break;
            case 6:
                day = 30;
                break;
            case 7:
                day = 31;
                break;
            case 8:
                day = 31;
                break;
            case 9:
                day = 30;
                break;
            case 10:
                day = 31;
                break;
            case 11:
                day = 30;
                break;
            case 12:
                day = 31;
                break;
        }
        return day;
    }
    /**
     * Picker data filled by init(). The index chosen in each list drives type and numberString.
     */
    List<String> deductionWayList;
    List<String> deductionNumberList;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result code leaves the fields unchanged.
        switch (resultCode) {
            case -1:
                if (requestCode == 1) {
                    id = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    service_provider.setText(""+name);

                } else if (requestCode == 2) {

                    // The custom screen returns its list as a Serializable extra under "data".
                    customDeductionDTOS = (List<CustomDeductionDTO>) data.getExtras()
                            .getSerializable("data");

                }
                break;
        }
    }
    /**
     * Reads the current labels and fields into a request DTO. The count and date come from the
     * label text, so the count is sent as the full picker label rather than numberString, and the
     * date as year.month.day. Fields never set, such as id or type, go in as null. The JSON is
     * wrapped under the key requestData and posted to the installment action path.
     */
    public void request(){

        SubordinateDeductionRequestDTO offerDto=new SubordinateDeductionRequestDTO();
        offerDto.setAgentNumber(InitApplication.userNumber);
        offerDto.setSubAgentNumber(id);
        offerDto.setAmount(money.getText().toString());//  金额
        offerDto.setNumber(number.getText().toString());//  期数
        offerDto.setEffectDate(time.getText().toString());//  生效日期
        offerDto.setInstallmentType(type);//  代扣方式 0 等额 1 自定义
        offerDto.setRemark(text.getText().toString());//  备注
        offerDto.setInstallFrom(subordinateFrom);//  扣款来源  交易分润,激活奖励,代扣贷款
        offerDto.setList(customDeductionDTOS); //  自定义集合
        String json = MyGson.toJson(offerDto);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", json);
        new NetContent(mHandler,params).execute("cloudInstallment/setSubInstallment.action");
    }
    /**
     * Network task for the submit request. The base class runs handleNetworkProcess for the POST,
     * then handleResult shows the outcome.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... url) throws Exception {

            // Posts the params to the POST base URL joined with the action path passed to
            // execute(). The raw reply is kept in result for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, url[0], mParams);
            // "0" means a reply came back and "1" means none. The reply content itself is checked
            // in handleResult.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty reply, or one that does not parse to a BaseDTO, shows nothing.
            // retCode 0 shows the success toast, and any other code shows the server's message.
            if (result != null && !"".equals(result)) {
                BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                if (dto != null) {
                    if (0 == (dto.getRetCode())) {
                        AppToast.showShortText(context,"创建成功");
                    } else {
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Handles UI messages by what code: it shows the progress dialog, dismisses it, or shows a
     * long toast built from arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog: {
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                }
                case R.id.ui_dismiss_dialog: {
                    HProgress.dismiss();
                    break;
                }
                case R.id.ui_show_text: {
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                }
            }
        }
    };
}
