/*
 * Screen for creating an MPOS profit template: the user enters a template name and picks a date,
 * and submitting posts one template record to the server. onCreate binds views, registers the
 * activity in two app-wide activity lists, requests settings for the agent with posType "1", and
 * shows today's date. The date picker dialog has year, month and day wheels and writes the chosen
 * date back to data_text, replacing any date before the one taken in onCreate. Network calls run
 * through NetContent, which shares mHandler for progress and toasts and switches on a type code: 0
 * for the settings load, 1 for the insert, whose success closes the screen.
 */
package com.tallanex.liandongyzg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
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

/**
 * 添加MPOS模板
 * 
 */
public class CreateMPOSProfitModelActivity extends BaseActivity{

    @BindView(R.id.topBarView)
    TopBarView topBarView;//标题

    @BindView(R.id.model_name)
    EditText model_name ;//模板名称

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.submit_button)
    TextView submit_button;

    private CreateProfitModelAdapter adapter;
    private List<CreateProfitModelDTO.ProfitDetailBean> list;
    /**
     * Rebuilt on every valid submit with exactly one record, which request() then serializes.
     */
    private List<CreateNewModelDTO> modelDTOList;
    private List<String> rateList ;
    /**
     * Points at this activity; used for toasts, dialogs, the progress indicator and Gson parsing.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_mposprofit_model);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        //设置提示文字
        SpannableString ss = new SpannableString("请输入模板名称");
        // With dip set to true the size is in density-independent pixels, so only the hint is
        // shrunk to 13dp and typed text keeps the field's own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        model_name.setHint(new SpannedString(ss));

        topBarView.setTitle("新建MPOS模板信息");
        requestInfo();
        // currentDateStr set here is the lower bound the date dialog enforces; it is computed
        // once, so it stays at the day the screen opened.
        getCurrentTime();
    }

    @BindView(R.id.data_text)
    TextView data_text;

    @OnClick(R.id.data_layout)
    public void getData() {
        showDateDialog();
    }

    public void getCurrentTime() {
        // yyyy-MM-dd gives fixed-width, zero-padded strings, which is what lets the dialog compare
        // dates as plain strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        currentDateStr = sdf.format(new Date(System.currentTimeMillis()));
        data_text.setText(currentDateStr);
    }

    private WheelDataView year;// 可滚动的UI
    private WheelDataView month;// 可滚动的UI
    private WheelDataView day;// 可滚动的UI
    private String dayDateStr = "";
    private String currentDateStr = "";
    private void showDateDialog() {
        // The dialog is shown first and its window content replaced afterwards; setLayout(-1, -1)
        // is MATCH_PARENT on both axes, so the picker fills the screen.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(-1, -1);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);// 获得日历中的年、月
        // Calendar.MONTH is zero-based, so adding 1 gives months 1 to 12, matching the wheel
        // mapping below.
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);// 日
        // Year wheel index maps to year by adding 1950: index 0 is 1950 and index 100 is 2050.
        year = (WheelDataView) window.findViewById(R.id.year);
        // 年份滚动结束后按所选年月重新计算天数
        year.addScrollingListener(new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {

            }

            public void onScrollingFinished(WheelDataView wheel) {
                // This listener reads month, which is assigned a few lines later; it only runs
                // after the user scrolls, by which point month is set.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initYear();// 初始化年份滚轮

        month = (WheelDataView) window.findViewById(R.id.month);
        // 月份滚动结束后按所选年月重新计算天数
        month.addScrollingListener(new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {

            }

            public void onScrollingFinished(WheelDataView wheel) {
                int n_year = year.getCurrentItem() + 1950;// 获取到的是从0开始，计算有偏差1950+
                int n_month = month.getCurrentItem() + 1;//
                initDay(n_year, n_month);
            }
        });
        initMonth();

        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.setVisibility(View.VISIBLE);
        // The day wheel gets the current month's day count before setCurrentItem below, so today's
        // day index exists in its adapter.
        initDay(curYear, curMonth);

        // These offsets invert the +1950, +1 and +1 mappings used when reading the wheels.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button mSet = (Button) window.findViewById(R.id.set);
        Button mCancel = (Button) window.findViewById(R.id.cancel);
        mSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month index plus one, padded to two digits: index 2 gives "3", then "03".
                String strMonth = month.getCurrentItem() + 1+"";
                if(strMonth.length()<=1){
                    strMonth ="0"+strMonth;
                }
                int tempDay = day.getCurrentItem() + 1;
                // Days below 10 get a "0" inserted by the "-0" separator: day index 4 gives "-05",
                // while index 14 gives "-15".
                if (tempDay < 10) {//小于10，首位补0
                    dayDateStr = year.getCurrentItem() + 1950
                            + "-" + strMonth+"-0"
                            + (day.getCurrentItem() + 1);
                    // String order equals date order here because both strings are fixed-width
                    // yyyy-MM-dd; a chosen date before today falls back to currentDateStr.
                    if(dayDateStr.compareTo(currentDateStr)<0){
                        data_text.setText(currentDateStr);
                    }else{
                        data_text.setText(dayDateStr);
                    }

                } else {
                    dayDateStr = year.getCurrentItem() + 1950
                            + "-" + strMonth+"-"
                            + (day.getCurrentItem() + 1);
                    if(dayDateStr.compareTo(currentDateStr)<0){
                        data_text.setText(currentDateStr);
                    }else{
                        data_text.setText(dayDateStr);
                    }

                }
                dialog.cancel();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the empty area closes the dialog; returning false lets the touch event continue
        // to other handlers.
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    private void initYear() {
        // The range starts at 1950, matching the 1950 offset used whenever the year wheel is read
        // or set.
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950,
                2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);// 是否可循环滑动
    }

    private void initMonth() {
        // "%02d" shows months as two digits, such as 01 to 12.
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, 12,
                "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    /**
     * arg1 is the year and arg2 the 1-based month; a fresh adapter is installed so the day wheel's
     * length follows the selected month.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelAdapter3 = new NumericWheelDateAdapter(this, 1,
                getDay(arg1, arg2), "%02d");
        numericWheelAdapter3.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter3);
        day.setCyclic(true);
    }

    /**
     * Counts year % 4 == 0 as a leap year and gives February 29 days then, else 28; months 1, 3,
     * 5, 7, 8, 10 and 12 get 31 and the rest 30. Example: getDay(1952, 2) returns 29, getDay(1951,
     * 2) returns 28, getDay(1951, 4) returns 30.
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
        // A name that is empty after trimming blocks the submit and no request is sent.
        if ("".equals(model_name.getText().toString().trim())) {
            AppToast.showLongText(context, "模板名称不能为空");
            return;
        }
        modelDTOList = new ArrayList<>();
        // The record carries the trimmed name, the logged-in agent number, the date text shown in
        // data_text and the constant "1"; every other position is null.
        modelDTOList.add(new CreateNewModelDTO(model_name.getText().toString().trim(), null, null, InitApplication.userNumber,
                data_text.getText().toString(), null, null, null, null, "1", null, null, null));
        request();
    }

    public void requestInfo() {
        // Settings query keyed by the agent number and posType "1".
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("posType", "1");// 1：MPOS
        String jsonString = MyGson.toJson(map);
        Map<String, String> param = new HashMap<>();
        // The whole JSON body travels as a single form parameter named requestData; request()
        // below uses the same wrapping.
        param.put("requestData", jsonString);
        int type=0;
        NetContent net = new NetContent(mHandler,type,param);//内容
        net.execute("cloudGeneralParamtetrrAction/selectCloudGeneralParamtetr.action");
    }

    public void request() {
        Map<String, Object> map = new HashMap<>();
        // The list goes under cloudAgentProfitDetail, so the server receives an array even though
        // it holds one record.
        map.put("cloudAgentProfitDetail", modelDTOList);
        String jsonString = MyGson.toJson(map);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", jsonString);
        int type=1;
        NetContent net = new NetContent(mHandler,type,param);//内容
        net.execute("cloudAgentProfitDetail/insertAgentProfitDetail.action");
    }



    /**
     * One task per request: handleNetworkProcess stores the raw response in result, and
     * handleResult later reads it according to type.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private int type;
        private String result ;

        public NetContent(Handler handler, int type,Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type=type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... aparams) throws Exception {
            // The action path passed to execute arrives as aparams[0] and is posted with POST_URL
            // and the requestData parameter.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, aparams[0],
                    mParams);
            // Returns "1" when the call gives no response and "0" otherwise; the response body
            // itself stays in result for handleResult.
            if (result == null) {
                return "1";
            }
            return "0";
        }

        @Override
        protected void handleResult() {
            switch (type){
                case 0://请求数据
                    break;
                case 1://添加
                    // Null or empty responses, and bodies that do not parse to a BaseDTO, end with
                    // no message. A retCode of 0 shows success and closes the screen; any other
                    // code shows the server's retMessage.
                    if(result !=null && !"".equals(result)){
                        BaseDTO baseDTO = MyGson.fromJson(context,result, BaseDTO.class);
                        if(baseDTO !=null){
                            if(baseDTO.getRetCode()==0){
                                AppToast.showLongText(context,"创建成功");
                                finish();
                            }else{
                                AppToast.showLongText(context,baseDTO.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }

    }

    private String toastString;
    // 处理网络请求时的进度条与提示消息
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // 隐藏进度条
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                // 显示进度条
                case R.id.ui_show_dialog:
                    // The progress indicator and toasts are only shown while context is non-null.
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if(context!=null){
                        // arg1 is passed to showLongText as the message to display.
                        AppToast.showLongText(context, message.arg1);
                    }
                    break;

            }
        }
    };



}
