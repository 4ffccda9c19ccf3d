/*
 * Lets the user create a template: they enter a name and an effective date, and the submit button
 * posts the template to the server. The date comes from a year/month/day wheel dialog and never
 * shows a day earlier than today. onCreate styles the hint, starts a parameter query and fills
 * today's date. Both requests go through the inner NetContent task, whose type tag decides how its
 * reply is read. mHandler receives the task's progress and toast messages.
 */
package com.tallanex.liandongyzg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CreateProfitModelAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.CreateNewModelDTO;
import com.tallanex.liandongyzg.jsondto.CreateProfitModelDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;
import com.tallanex.liandongyzg.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.liandongyzg.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateBigPOSProfitModelActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.data_text)
    TextView data_text;
    @BindView(R.id.model_name)
    EditText model_name;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.submit_button)
    TextView submit_button;

    /**
     * Holds the activity itself; it is the context for dialogs, toasts and JSON parsing, including
     * from inside the inner task.
     */
    private Context context = this;
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * Last date built by the dialog's set button, in yyyy-MM-dd form.
     */
    private String dayDateStr = "";
    /**
     * Today's date in yyyy-MM-dd form, filled by getCurrentTime; the dialog never shows a date
     * earlier than this one.
     */
    private String currentDateStr = "";

    private boolean isClick = true;

    /**
     * No code in this class assigns it, so it is submitted as an empty string.
     */
    private String activeTypeString = "";

    private String toastString;

    private CreateProfitModelAdapter adapter;
    private List<CreateProfitModelDTO.ProfitDetailBean> list;
    private List<CreateNewModelDTO> modelDTOList;
    private List<String> rateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profit_model);
        ButterKnife.bind(this);

        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        SpannableString s = new SpannableString("请输入模板名称");//定义hint的值

        // With dip set to true, the hint text is sized at 13 density-independent pixels across the
        // whole hint string.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        s.setSpan(absoluteSizeSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //通过这个方法可设置hint的大小
        model_name.setHint(new SpannedString(s));

        topBarView.setTitle("新建大POS模板信息");
        // The parameter query runs asynchronously, while getCurrentTime fills the date field at
        // once, before any reply arrives.
        requestInfo();
        getCurrentTime();
    }

    @OnClick(R.id.iv_data_picker)
    public void getData() {
        showDateDialog();
    }

    //获取当前时间
    public void getCurrentTime() {
        long currentTime = System.currentTimeMillis();
        // Uses the same zero-padded pattern the dialog builds, so the two strings can be compared
        // as dates.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentDateStr = simpleDateFormat.format(new Date(currentTime));
        data_text.setText(currentDateStr);
    }

    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        // -1 for both width and height is MATCH_PARENT, so the dialog covers the screen and the
        // blank-area handler below can catch taps outside the wheels.
        window.setLayout(-1, -1);
        window.setWindowAnimations(R.style.AnimBottom);


        Calendar calendar = Calendar.getInstance();
        int cur_year = calendar.get(Calendar.YEAR);
        int cur_month = 1 + calendar.get(Calendar.MONTH);//月份从0开始
        int cur_day = calendar.get(Calendar.DAY_OF_MONTH);

        year = (WheelDataView) window.findViewById(R.id.year);
        year.addScrollingListener(new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Rebuilds the day wheel from both current positions, so its length follows the
                // month; for example, month item 1 (February) in 2024 gives 29 days.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }

        });
        // initYear needs the year field assigned above. The listeners read month only after the
        // user scrolls, by which point month has been assigned.
        initYear();

        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }

        });
        initMonth();

        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.setVisibility(View.VISIBLE);
        // The day wheel is first sized from today's year and month, before the positions are set
        // below.
        initDay(cur_year, cur_month);

        // Wheel items are offsets. Year item 0 is 1950, and month and day item 0 are the 1st. For
        // example, 2024-03-05 selects items 74, 2 and 4.
        year.setCurrentItem(cur_year - 1950);
        month.setCurrentItem(cur_month - 1);
        day.setCurrentItem(cur_day - 1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Month and day are zero-padded to give a fixed-width yyyy-MM-dd string; for
                // example, items 74, 2 and 4 give 2024-03-05.
                String monthStr = "" + (month.getCurrentItem() + 1);
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }
                int n = day.getCurrentItem() + 1;
                if (n >= 10) {
                    dayDateStr = (year.getCurrentItem() + 1950) + "-" + monthStr + "-" + n;
                    // Because of the fixed width, string order matches date order, so any picked
                    // date before today is replaced by today's date.
                    if (dayDateStr.compareTo(currentDateStr) < 0) {
                        data_text.setText(currentDateStr);
                    } else {
                        data_text.setText(dayDateStr);
                    }
                } else {
                    dayDateStr = (year.getCurrentItem() + 1950) + "-" + monthStr + "-" + "0" + n;

                    if (dayDateStr.compareTo(currentDateStr) < 0) {
                        data_text.setText(currentDateStr);
                    } else {
                        data_text.setText(dayDateStr);
                    }
                }
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //点击空白处，取消dialog
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                // Returning false leaves the touch unconsumed after the dialog has been cancelled.
                return false;
            }
        });
    }

    private void initYear() {
        // The range 1950 through 2050 matches the +1950 offset used when the year wheel is read.
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1950, 2050);
        adapter.setLabel(" 年");
        year.setViewAdapter(adapter);
        year.setCyclic(true);
    }

    private void initMonth() {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        adapter.setLabel(" 月");
        month.setViewAdapter(adapter);
        month.setCyclic(true);
    }

    private void initDay(int arg1, int arg2) {
        // The upper bound comes from getDay, so the wheel runs from 1 to 28, 29, 30 or 31.
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        adapter.setLabel(" 日");
        day.setViewAdapter(adapter);
        day.setCyclic(true);
    }

    /**
     * Returns the day count of a month, treating years divisible by 4 as leap years. Across the
     * wheel's 1950–2050 range this matches the calendar, including 2000. For example, (2023, 2)
     * gives 28, (2024, 2) gives 29 and (2024, 4) gives 30.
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
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    @OnClick(R.id.submit_button)
    public void submitCode() {
        // The text is trimmed first, so a name made only of spaces counts as empty.
        if ("".equals(model_name.getText().toString().trim())) {
            AppToast.showLongText(context, "模板名称不能为空");
            return;
        }
        modelDTOList = new ArrayList<>();
        // Builds exactly one entry. It holds the trimmed name, the user's number, the shown date
        // (today or a later picked day), type "3" and activeTypeString; the other fields are null.
        modelDTOList.add(new CreateNewModelDTO(model_name.getText().toString().trim(), null, null, InitApplication.userNumber,
                data_text.getText().toString(), null, null, null, null, "3", activeTypeString, null, null));
        request();
    }

    //请求结果更新UI
    private Handler mHandler = new Handler() {    //负责更新ui
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;

                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;

                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //所有请求都返回这里来
    public class NetContent extends NetAsyncTask {
        private String result;
        private int type;

        private Map<String, String> mParams;

        public NetContent(Handler mHandler, int type, Map<String, String> mParams) {
            super(mHandler);

            this.mParams = mParams;
            this.type = type;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {

            // params[0] is the action path passed to execute; it is sent with mParams to the base
            // POST URL, and the body is kept in result for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                // Returns "0" when a body arrived and "1" when none did.
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        // A reply that does not parse leaves dto null, and nothing is shown.
                        BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                        if (dto != null) {
                            // Code 0 means the server accepted the template: a success toast is
                            // shown and the outer activity finishes. Any other code shows the
                            // server's message, and the screen stays open.
                            if (dto.getRetCode() == 0) {
                                AppToast.showLongText(context, "创建成功");
                                finish();
                            } else {
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }

    public void requestInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // Asks for this agent's parameters for pos type "3", the same type later sent with the
        // template.
        map.put("agentNumber", InitApplication.userNumber);
        map.put("posType", "3");
        String jsonStr = MyGson.toJson(map);

        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", jsonStr);
        NetContent asyncTask = new NetContent(mHandler, 0, mParams);
        asyncTask.execute("cloudGeneralParamtetrrAction/selectCloudGeneralParamtetr.action");
    }

    public void request() {
        // The list goes under the key cloudAgentProfitDetail, is serialized to JSON and is sent as
        // the single requestData form field.
        Map<String, List<CreateNewModelDTO>> map = new HashMap<String, List<CreateNewModelDTO>>();
        map.put("cloudAgentProfitDetail", modelDTOList);
        String jsonStr = MyGson.toJson(map);

        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", jsonStr);
        NetContent asyncTask = new NetContent(mHandler, 1, mParams);
        asyncTask.execute("cloudAgentProfitDetail/insertAgentProfitDetail.action");
    }
}
