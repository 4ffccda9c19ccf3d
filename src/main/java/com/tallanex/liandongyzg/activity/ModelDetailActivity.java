/*
 * Loads one named profit template from the server, shows its rate entries in up to two lists, and
 * posts edited rates back. onCreate reads the template keys from the launching intent, then
 * requestInfo starts a NetContent task of type 0. Its handleResult fills `list` with groups of
 * entries and the static `values` with one rate string per entry in the same group and entry
 * order, and binds the first two groups to adapters. submitCode checks every value in `values`
 * against bounds taken from the matching entry in `list`, builds `modelDTOList` and hands it to
 * request, whose type 1 task closes the screen on success. A failed load clears `isClick`, hides
 * the submit button and keeps the server message for later toasts.
 */
package com.tallanex.liandongyzg.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.ModelDetailAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.CreateNewModelDTO;
import com.tallanex.liandongyzg.jsondto.ModelDetailDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.Utils;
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

public class ModelDetailActivity extends BaseActivity {
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.model_name)
    TextView model_name;
    @BindView(R.id.model_type)
    TextView model_type;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.submit_button)
    TextView submit_button;
    private Context context = this;
    private WheelDataView day, month, year;
    private int type = 1;
    private String dayDateStr = "";
    private String modelName, beginTime, posType;
    /**
     * Starts true and is set back to true on each successful load; any load that returns no groups
     * or a non-zero retCode sets it false, after which submitCode only repeats toastString.
     */
    private boolean isClick = true;
    private String currentdateStr = "", activeName = "", activeTypeString = "";//当前时间
    private List<String> rateList;
    /**
     * Rebuilt on each successful load: values.get(i).get(j) is the tariff rate of entry j in group
     * i of `list`, so both must keep the same shape for submitCode's lookups to line up.
     */
    public static List<List<String>> values;
    private ModelDetailAdapter firstAdapter, secondAdapter;
    private String toastString;
    private List<ModelDetailDTO.ProfitDetailBean> list;
    /**
     * Recreated at the start of every submit attempt, so a submit that stops on a bad value leaves
     * no entries over for the next attempt.
     */
    private List<CreateNewModelDTO> modelDTOList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_detail);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        modelName = getIntent().getStringExtra("modelName");
        beginTime = getIntent().getStringExtra("beginTime");
        posType = getIntent().getStringExtra("posType");
        activeName = getIntent().getStringExtra("activeName");
        model_name.setText(modelName);
        topBarView.setTitle("修改模板信息");
        model_type.setText(activeName);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The current date string is set before the request is started.
        getCurrentTime();
        requestInfo();
    }

    public void getCurrentTime() {
        // yyyy-MM-dd gives a zero-padded four-digit year, month and day, so two such strings
        // compare in the same order as the dates they hold.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        currentdateStr = df.format(new Date(System.currentTimeMillis()));// 获取当前系统时间
    }


    /**
     * Builds a full-screen year/month/day wheel picker inside an AlertDialog; the layout is set on
     * the window after show(). Year wheel index 0 stands for 1950, so every year read or set is
     * offset by 1950, for example index 50 is year 2000.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        year = window.findViewById(R.id.year);
        initYear();
        month = window.findViewById(R.id.month);
        // When the month wheel stops, the day wheel is rebuilt with the month's length, using the
        // year wheel's current item; the year wheel must therefore be set up before this listener
        // can fire.
        month.addScrollingListener(new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {
            }

            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth();
        // The day wheel must be found before initDay, which installs its adapter.
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.setVisibility(View.VISIBLE);
        initDay(y, m);
        // The current year, month and day are selected after all three adapters exist, converting
        // the 1-based month and day to 0-based indexes.
        year.setCurrentItem(y - 1950);
        month.setCurrentItem(m - 1);
        day.setCurrentItem(d - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Month index 2 becomes 3 and is padded to "03"; two-digit months are left as they
                // are.
                String mon = "";
                int mon1 = month.getCurrentItem() + 1;
                mon = mon1 + "";
                if (mon.length() <= 1) {
                    mon = "0" + mon;
                }
                String day1 = "";
                // Day index 8 becomes 9 and is padded to "09", giving for year index 50 and month
                // index 1 the string "2000-02-09" in dayDateStr.
                int day2 = day.getCurrentItem() + 1;
                if (day2 >= 10) {
                    day1 = day2 + "";
                    dayDateStr = year.getCurrentItem() + 1950 + "-" + mon + "-"
                            + day1;
                    dayDateStr.compareTo(currentdateStr);
                } else {
                    day1 = "0" + day2;
                    dayDateStr = year.getCurrentItem() + 1950 + "-" + mon + "-"
                            + day1;
                    dayDateStr.compareTo(currentdateStr);
                }
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Touching the view_none area also closes the dialog; returning false lets the touch
        // continue to other handlers.
        LinearLayout linearLayout = window.findViewById(R.id.view_none);
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Initializes year wheel
     */
    private void initYear() {
        // Covers 1950 to 2050 inclusive; cyclic, so scrolling past 2050 wraps to 1950.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter);
        year.setCyclic(true);
    }

    /**
     * Initializes month wheel
     */
    private void initMonth() {
        // "%02d" shows the months as 01 to 12.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter);
        month.setCyclic(true);
    }

    /**
     * Initializes day wheel
     */
    private void initDay(int selectedYear, int selectedMonth) {
        // The wheel runs from 1 to the month's length, so for month 2 of a year divisible by 4 it
        // ends at 29.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(selectedYear, selectedMonth), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * Returns the number of days in the given 1-based month. A year counts as leap when it is
     * divisible by 4, which matches the Gregorian rule for every year the wheel offers (1950 to
     * 2050, including 2000). Month 2 gives 29 or 28, months 1, 3, 5, 7, 8, 10 and 12 give 31, and
     * any other value, including numbers outside 1 to 12, gives 30.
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

    /**
     * 保存当前输入框内容
     * position - 当前输入框对应的position值
     */
    public void saveData(String str, int position) {
        // position must lie within rateList's range, or List.set throws IndexOutOfBoundsException.
        rateList.set(position, str);
    }


    /**
     * Walks every entry of every group in `list` and reads its edited value at the same indexes in
     * `values`. The first entry that fails a check shows a toast and returns, so request is called
     * only when every entry has passed and produced a CreateNewModelDTO. When a load has failed,
     * only the stored server message is shown.
     */
    @OnClick(R.id.submit_button)
    public void submitCode() {
        if (isClick) {
            modelDTOList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getValue().size(); j++) {
                    // The template name is checked again for each entry; the trimmed text is what
                    // gets sent.
                    if ("".equals(model_name.getText().toString())) {
                        AppToast.showLongText(context, "模板名称不能为空");
                        return;
                    }
                    String modelName = model_name.getText().toString().trim();
                    String rate = values.get(i).get(j);

                    // The value must pass both Utils checks, the second taking the entry's company
                    // field, before it is parsed as a double below.
                    if (!Utils.isDoubleOrFloat(rate) || !Utils.isMoney(rate, list.get(i).getValue().get(j).getCompany())) {
                        AppToast.showLongText(context, list.get(i).getValue().get(j).getProfitName() + "填写数据不正确");
                        return;
                    }
                    double textRate = Double.parseDouble(rate);
                    // Both bounds default to 0 when the entry leaves them null or empty, so only 0
                    // is then accepted. The lower bound comes from getMaxValue and the upper from
                    // getStandardRate. Example: maxValue "0.5" and standardRate "0.6" accept
                    // "0.55" and the bounds themselves, but reject "0.7".
                    double rateMin = 0, rateMax = 0;
                    if (list.get(i).getValue().get(j).getMaxValue() != null && !"".equals(list.get(i).getValue().get(j).getMaxValue())) {
                        rateMin = Double.parseDouble(list.get(i).getValue().get(j).getMaxValue());
                    }
                    if (list.get(i).getValue().get(j).getStandardRate() != null && !"".equals(list.get(i).getValue().get(j).getStandardRate())) {
                        rateMax = Double.parseDouble(list.get(i).getValue().get(j).getStandardRate());
                    }
                    if (textRate >= rateMin && textRate <= rateMax) {
                        CreateNewModelDTO dto = new CreateNewModelDTO(
                                modelName,
                                list.get(i).getValue().get(j).getProfitType(),
                                rate,
                                InitApplication.userNumber,
                                "",
                                list.get(i).getValue().get(j).getCompany(),
                                null,
                                null,
                                list.get(i).getValue().get(j).getDescribe(),
                                posType,
                                list.get(i).getValue().get(j).getActivityType(),
                                list.get(i).getValue().get(j).getType(),
                                list.get(i).getValue().get(j).getStandardRate());
                        modelDTOList.add(dto);
                    } else {
                        AppToast.showLongText(context, list.get(i).getValue().get(j).getProfitName() + "不能在可设置区间外");
                        return;
                    }
                }
            }
            request();
        } else {
            AppToast.showLongText(context, toastString);
        }

    }

    /**
     * Posts one request to JsonAction.POST_URL and handles its reply: type 0 is the template load,
     * type 1 is the update. The raw reply is kept in `result` between the network step and
     * handleResult.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private int type;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // 获取服务string
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            if (type == 0) {
                if (result != null
                        && !"".equals(result)) {
                    ModelDetailDTO dto = MyGson.fromJson(context,
                            result, ModelDetailDTO.class);
                    if (dto != null) {
                        // retCode 0 is success; any other code, like a missing or unparsable
                        // reply, shows the empty view and hides the submit button.
                        if (dto.getRetCode()==0) {
                            isClick = true;
                            list = dto.getProfitDetail();
                            // A null group list becomes empty so the size checks below work, and
                            // then leads to the failure branch with the server message.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (list.size() > 0) {
                                values = new ArrayList<List<String>>();
                                for (int i = 0; i < list.size(); i++) {
                                    List<String> rate = new ArrayList<>();
                                    for (int j = 0; j < list.get(i).getValue().size(); j++) {
                                        rate.add(list.get(i).getValue().get(j).getTariffRate());
                                    }
                                    values.add(rate);
                                }

                                // Only a group count of exactly one or two changes the lists; with
                                // one group only the first list is used and the second is hidden.
                                if (list.size() == 1) {
                                    // A single group is listed when it has at least one entry.
                                    // With no entries the empty view is shown.
                                    if (list.get(0).getValue() != null && list.get(0).getValue().size() > 0) {
                                        title1.setText(list.get(0).getTitle().getProfitName());
                                        title2.setText(list.get(0).getTitle().getTariffRate());
                                        firstAdapter = new ModelDetailAdapter(context, list, 0);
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
                                    if (list.get(0).getValue() != null && list.get(0).getValue().size() > 0) {
                                        title1.setText(list.get(0).getTitle().getProfitName());
                                        title2.setText(list.get(0).getTitle().getTariffRate());
                                        firstAdapter = new ModelDetailAdapter(context, list, 0);
                                        recyclerView.setAdapter(firstAdapter);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    if (list.get(1).getValue() != null && list.get(1).getValue().size() > 0) {
                                        title3.setText(list.get(1).getTitle().getProfitName());
                                        title4.setText(list.get(1).getTitle().getTariffRate());
                                        secondAdapter = new ModelDetailAdapter(context, list, 1);
                                        listView.setAdapter(secondAdapter);
                                        rl_empty.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_empty.setVisibility(View.VISIBLE);
                                        listView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                isClick = false;
                                rl_empty.setVisibility(View.VISIBLE);
                                submit_button.setVisibility(View.GONE);
                                toastString = dto.getRetMessage();
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        } else {
                            isClick = false;
                            rl_empty.setVisibility(View.VISIBLE);
                            submit_button.setVisibility(View.GONE);
                            toastString = dto.getRetMessage();
                            AppToast.showLongText(context, dto.getRetMessage());
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        submit_button.setVisibility(View.GONE);

                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    submit_button.setVisibility(View.GONE);
                }
            } else if (type == 1) {
                if (result != null
                        && !"".equals(result)) {
                    BaseDTO dto = MyGson.fromJson(context,
                            result, BaseDTO.class);
                    if (dto != null) {
                        if (dto.getRetCode()==0) {

                            AppToast.showLongText(context, "修改成功");
                            finish();
                        } else {
                            AppToast.showLongText(context, dto.getRetMessage());
                        }
                    }
                }

            }
        }
    }

    /**
     * Sends agent number, template name, POS type and activity as one JSON string under the single
     * "requestData" form field; activeName is sent as activityType.
     */
    public void requestInfo() {
        Map<String, String> requestDataParams = new HashMap<>();
        requestDataParams.put("agentNo", InitApplication.userNumber);
        requestDataParams.put("modelName", modelName);
        requestDataParams.put("posType", posType);
        requestDataParams.put("activityType", activeName);
        String requestDataJson = MyGson.toJson(requestDataParams);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", requestDataJson);
        new NetContent(mHandler, 0, mParams)
                .execute("cloudAgentProfitDetail/selectByNameAgentProfitDetail.action");

    }

    /**
     * Wraps the checked entries built by submitCode under the key "cloudAgentProfitDetail" and
     * sends the JSON in the same "requestData" field as the load.
     */
    public void request() {
        Map<String, Object> map = new HashMap<>();
        map.put("cloudAgentProfitDetail", modelDTOList);
        String requestDataJson = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", requestDataJson);
        new NetContent(mHandler, 1, mParams)
                .execute("cloudAgentProfitDetail/updateAgentProfitDetail.action");

    }

    /**
     * Handles the message codes passed to each NetContent: shows or hides the progress indicator,
     * or shows a long toast built from arg1.
     */
    private Handler mHandler = new Handler() {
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
            }
        }
    };
}
