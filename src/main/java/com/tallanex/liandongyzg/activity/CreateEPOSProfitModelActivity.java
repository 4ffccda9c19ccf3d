/*
 * Builds a profit template in several steps. The user picks a POS type with two tabs, sending 2 or
 * 3. The server returns the activity types for that POS type, and the first type is picked
 * automatically. Its profit parameters then load into two lists, one per group. Each entry the
 * user types is kept in the static values grid, which has the same shape as the static list of
 * groups. On submit, every entry is range-checked, turned into a CreateNewModelDTO and posted as
 * one batch. All four requests run through tasks that report progress to mHandler, and their
 * replies come back through handleResult, keyed by a type code.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.tallanex.liandongyzg.adapter.CreateProfitModelAdapter;
import com.tallanex.liandongyzg.adapter.CreateProfitModelChildAdapter;
import com.tallanex.liandongyzg.adapter.CreateProfitModelRecycleAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.ActiveTypeDTO;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.CreateNewModelDTO;
import com.tallanex.liandongyzg.jsondto.CreateProfitModelDTO;
import com.tallanex.liandongyzg.jsondto.CreateProfitModelNoticeDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.Utils;
import com.tallanex.liandongyzg.widget.OrganizationTitlePopup;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen state lives in this activity's fields: typeList, list, values, isClick and posType.
 * Each network reply rewrites that state, and each click handler reads it. So what a click does
 * depends on which replies have arrived so far.
 */
public class CreateEPOSProfitModelActivity extends BaseActivity {
    /**
     * Kept as a field so the anonymous listeners and inner task classes can use it as their
     * Context without writing CreateEPOSProfitModelActivity.this.
     */
    private Context context = this;
    private WheelDataView month;

    private WheelDataView day;

    private WheelDataView year;

    @BindView(R.id.tv_trade_day)
    TextView tv_trade_day;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_button)
    TextView submit_button;
    @BindView(R.id.cash_back_layout)
    RelativeLayout cash_back_layout;
    @BindView(R.id.transaction_layout)
    RelativeLayout transaction_layout;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.model_name)
    EditText model_name;
    @BindView(R.id.model_type)
    TextView model_type;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.rl_empty3)
    RelativeLayout rl_empty3;
    @BindView(R.id.model_layout)
    RelativeLayout model_layout;
    private String dayDateStr = "";
    private String currentDateStr = "";
    /**
     * Starts true and is set only in the parameter reply. A retCode of 0 sets it true, and any
     * other code sets it false, which makes submit show toastString instead of sending anything.
     */
    private boolean isClick = true;
    /**
     * The server's retMessage from the last parameter reply that was refused. submitCode shows it
     * while isClick is false.
     */
    private String toastString;
    /**
     * Adapter for the first group, shown in recyclerView. secondAdapter holds the second group,
     * shown in listView.
     */
    private CreateProfitModelAdapter firstAdapter;
    private CreateProfitModelAdapter secondAdapter;
    /**
     * Layout manager for listView. recyclerView gets its own vertical manager in onCreate.
     */
    private LinearLayoutManager linearLayoutManager;
    private CreateProfitModelChildAdapter modelChildAdapter;
    private List<String> rateList;
    /**
     * Entered values as strings, indexed [group][item] in step with list. It is public and static,
     * so it is one grid shared by every instance of this activity and reachable from other
     * classes. It is rebuilt only when a parameter reply carries at least one group.
     */
    public static List<List<String>> values;
    /**
     * Profit groups from the last successful parameter reply. submitCode walks this list together
     * with values, so the two must keep the same shape.
     */
    public static List<CreateProfitModelDTO.ProfitDetailBean> list;
    /**
     * Activity types for the current posType. It stays null until the type reply arrives, and that
     * reply replaces it even when the new list is empty.
     */
    private List<ActiveTypeDTO.CloudGeneralParameterBean> typeList;
    private OptionsPickerView pickerView;
    /**
     * Either 2, from the day tab, or 3, from the month tab. It is sent as a string in the type and
     * parameter requests and stored in every submitted entry.
     */
    private int posType = 2;
    /**
     * Activity type of the current selection, set either by the automatic first pick or by the
     * picker. Each submitted entry carries it.
     */
    private String activeTypeString = "";
    /**
     * Created only when the notice reply succeeds. Until then showNotice returns without doing
     * anything.
     */
    private Dialog dialog;
    private CreateProfitModelRecycleAdapter createProfitModelRecycleAdapter;
    /**
     * Rebuilt from scratch on every submit. If a check fails partway, the entries built so far are
     * simply left unsent.
     */
    private List<CreateNewModelDTO> modelDTOList;
    private OrganizationTitlePopup popupWindow;

    /**
     * The two requests at the end run independently, and their replies can come back in either
     * order. The parameter request is not sent here. It starts only after the type reply picks a
     * first activity type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_eposprofit_model);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // The hint is wrapped in a span so that only the placeholder text is 13dp. The `true`
        // argument makes the size density-independent. Typed text keeps the EditText's own size.
        SpannableString s = new SpannableString("请创建模板名称");
        AbsoluteSizeSpan as = new AbsoluteSizeSpan(13, true);
        s.setSpan(as, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        model_name.setHint(new SpannedString(s));
        // recyclerView shows the first profit group and listView shows the second.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(linearLayoutManager);
        requestNotice();
        requestActiveType(posType + "");
    }

    @OnClick(R.id.top_back_btn)
    public void finishThis() {
        finish();
    }

    /**
     * Switching tabs restyles the tabs and asks again for activity types. The old list and values
     * stay on screen until the new type and parameter replies replace them.
     */
    @OnClick(R.id.tv_trade_day)
    public void setEPos(View view) {
        posType = 2;
        changeBg(view.getId());
        requestActiveType(posType + "");
    }

    @OnClick(R.id.tv_trade_month)
    public void setBigPos(View view) {
        posType = 3;
        changeBg(view.getId());
        requestActiveType(posType + "");
    }

    /**
     * A new picker is built on every click. Choosing row options1 copies that type's label and
     * code into the screen state and loads its parameters. If typeList is still null or empty, no
     * options are set and an empty picker is shown.
     */
    @OnClick(R.id.model_layout)
    public void showSeleectModel() {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                model_type.setText("" + typeList.get(options1).getActivityType() + typeList.get(options1).getActivityName());
                activeTypeString = typeList.get(options1).getActivityType();
                requestInfo(typeList.get(options1).getActivityType(), posType + "");
            }
        })
                .setTitleText("选择模式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        if (typeList != null && typeList.size() > 0) {
            List<String> typeString = new ArrayList<>();
            for (int i = 0; i < typeList.size(); i++) {
                typeString.add(typeList.get(i).getActivityType() + typeList.get(i).getActivityName());
            }
            pickerView.setPicker(typeString);
        }
        pickerView.show();
    }

    @OnClick(R.id.notice)
    public void showNotice() {
        if (dialog == null) {
            return;
        }
        // The dialog is shown first, and then its window width is set to 70% of the screen. The
        // int cast truncates, so a 1080 px screen gives 756, and 1081 px gives 756.7, which
        // becomes 756.
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (width * 0.7);
        dialog.getWindow().setAttributes(p);

    }

    /**
     * Each successful notice reply calls this and replaces the dialog field. The close button
     * dismisses whatever dialog the field holds when it is tapped.
     */
    private void initDialog(String contetString, String titleString) {
        dialog = new Dialog(context, R.style.dialog_new);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_create_model_notice, null);
        TextView content = layout.findViewById(R.id.content);
        content.setText(contetString);
        TextView title = layout.findViewById(R.id.title);
        title.setText(titleString);
        TextView close = layout.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
    }

    /**
     * The tapped tab gets the tab_l_p background with white text, and the other tab gets tab_l_n
     * with red text. Any other id leaves both tabs as they are.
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
            default:
                break;
        }
    }

    /**
     * Checks every item of every group in order, and the first failure shows a toast and returns,
     * so nothing is sent. When list is null or empty, nothing happens and there is no toast. When
     * isClick is false, only the stored server message is shown.
     */
    @OnClick(R.id.submit_button)
    public void submitCode() {
        if (isClick) {
            modelDTOList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getValue().size(); j++) {
                        // The name check sits inside the item loop, so it only runs when at least
                        // one item exists. It compares the trimmed text, the same name stored in
                        // each entry.
                        if ("".equals(model_name.getText().toString().trim())) {
                            AppToast.showLongText(context, "模板名称不能为空");
                            return;
                        }
                        String modelNameString = model_name.getText().toString().trim();
                        // values.get(i).get(j) relies on values having been built from this same
                        // list in the parameter reply. A group with more items than its row in
                        // values would throw.
                        String tempValue = values.get(i).get(j);
                        // Before the bounds are checked, the text must pass both Utils checks, and
                        // the money check is given the item's company value.
                        if (Utils.isDoubleOrFloat(tempValue) && Utils.isMoney(tempValue, list.get(i).getValue().get(j).getCompany())) {
                            // The allowed range is inclusive. Its lower end comes from getMaxValue
                            // and its upper end from getValue, and a null or empty bound counts as
                            // 0. For example, lower "0.5" and upper "2" accept "2" and "0.5" but
                            // reject "2.5" and "0.4".
                            double value = Double.parseDouble(tempValue);
                            double min = 0;
                            if (list.get(i).getValue().get(j).getMaxValue() != null && !"".equals(list.get(i).getValue().get(j).getMaxValue())) {
                                min = Double.parseDouble(list.get(i).getValue().get(j).getMaxValue());
                            }
                            double max = 0;
                            if (list.get(i).getValue().get(j).getValue() != null && !"".equals(list.get(i).getValue().get(j).getValue())) {
                                max = Double.parseDouble(list.get(i).getValue().get(j).getValue());
                            }
                            if (value < min || value > max) {
                                AppToast.showLongText(context, list.get(i).getValue().get(j).getProfitName() + "不能在可设置区间外");
                                return;
                            }
                            // Each entry takes the trimmed name, the item's own fields and the
                            // entered tempValue, together with the user number, posType and
                            // activeTypeString. The item's getValue and the entered value are both
                            // sent.
                            CreateNewModelDTO modelDTO = new CreateNewModelDTO(modelNameString, list.get(i).getValue().get(j).getProfitName(),
                                    list.get(i).getValue().get(j).getName(), list.get(i).getValue().get(j).getValue(),
                                    tempValue, InitApplication.userNumber, list.get(i).getValue().get(j).getDescription(), list.get(i).getValue().get(j).getSort()
                                    , list.get(i).getValue().get(j).getCompany(), null, null, null, list.get(i).getValue().get(j).getDescribe(), posType + "", activeTypeString, list.get(i).getValue().get(j).getType());
                            modelDTOList.add(modelDTO);
                        } else {
                            AppToast.showLongText(context, list.get(i).getValue().get(j).getProfitName() + "填写数据格式不正确");
                            return;
                        }
                    }
                }
                // Runs only after every item has passed, so the server gets the whole template in
                // one request.
                request();
            }
        } else {
            AppToast.showLongText(context, toastString);
        }
    }

    /**
     * The parameter posType shadows the field, and callers pass the field as a string. The
     * activity type goes under the key organCode, and the whole body is JSON wrapped under
     * requestData. Task type 0 routes the reply to the parameter branch.
     */
    public void requestInfo(String activityType, String posType) {
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("agentNumber", InitApplication.userNumber);
        mapBody.put("posType", posType);
        mapBody.put("organCode", activityType);
        String elementValue = MyGson.toJson(mapBody);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", elementValue);
        new NetContent(mHandler, 0, map)
                .execute("cloudGeneralParamtetrrAction/selectCloudGeneralParamtetr.action");
    }

    /**
     * Task type 2 routes the reply to the type branch, which on success picks the first type and
     * calls requestInfo.
     */
    public void requestActiveType(String posType) {
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("agentNumber", InitApplication.userNumber);
        mapBody.put("posType", posType);
        String elementValue = MyGson.toJson(mapBody);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", elementValue);
        new NetContent(mHandler, 2, map)
                .execute("cloudGeneralParamtetrrAction/selectModelType.action");
    }

    /**
     * Asks for the popup notice with a fixed type of "1". It uses NetContent5, whose reply only
     * builds the notice dialog.
     */
    public void requestNotice() {
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("type", "1");
        String elementValue = MyGson.toJson(mapBody);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", elementValue);
        new NetContent5(mHandler, map)
                .execute("cloudFirstPageDetailAction/selectPopupTips.action");
    }

    /**
     * Sends the entries built by submitCode under cloudAgentProfitDetail. Task type 1 finishes the
     * activity when the server accepts them.
     */
    public void request() {
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("cloudAgentProfitDetail", modelDTOList);
        String elementValue = MyGson.toJson(mapBody);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", elementValue);
        new NetContent(mHandler, 1, map)
                .execute("cloudAgentProfitDetail/insertAgentProfitDetail.action");
    }

    /**
     * One task class serves three endpoints. The type given to the constructor decides which
     * branch of handleResult reads the reply, and the endpoint path is passed to execute.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler mHandler, int type, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (null != result)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        /**
         * 0 handles the parameter reply, 1 handles the save reply and 2 handles the activity-type
         * reply. Any other type does nothing.
         */
        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    if (result != null && !"".equals(result)) {
                        CreateProfitModelDTO dto = MyGson.fromJson(context, result, CreateProfitModelDTO.class);
                        if (dto != null) {
                            // Only a success re-enables submission. The display fields are then
                            // rebuilt from the new reply.
                            if (dto.getRetCode() == 0) {
                                isClick = true;
                                list = dto.getProfitDetail();
                                // A null group list becomes empty, so the size check below shows
                                // the empty view instead of throwing.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                if (list.size() > 0) {
                                    // Each entry is seeded with the item's getMaxValue, which is
                                    // also the lower bound checked on submit. For example, items
                                    // with "0.5" and "1" give ["0.5", "1"].
                                    values = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        List<String> rateList = new ArrayList<>();
                                        for (int j = 0; j < list.get(i).getValue().size(); j++) {
                                            rateList.add(list.get(i).getValue().get(j).getMaxValue());
                                        }
                                        values.add(rateList);
                                    }
                                    // One group is shown when it holds at least one item, in
                                    // recyclerView with rl_empty hidden. With no items in that
                                    // group only rl_empty shows. With more than two groups,
                                    // none of the branches below runs and the layout stays as it
                                    // was.
                                    if (list.size() == 1) {
                                        if (list.get(0).getValue() != null && list.get(0).getValue().size() > 0) {
                                            title1.setText(list.get(0).getTitle().getProfitName());
                                            title2.setText(list.get(0).getTitle().getTariffRate());
                                            firstAdapter = new CreateProfitModelAdapter(context, list, 0);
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
                                            firstAdapter = new CreateProfitModelAdapter(context, list, 0);
                                            recyclerView.setAdapter(firstAdapter);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        } else {
                                            recyclerView.setVisibility(View.GONE);
                                        }
                                        if (list.get(1).getValue() != null && list.get(1).getValue().size() > 0) {
                                            title3.setText(list.get(1).getTitle().getProfitName());
                                            title4.setText(list.get(1).getTitle().getTariffRate());
                                            secondAdapter = new CreateProfitModelAdapter(context, list, 1);
                                            listView.setAdapter(secondAdapter);
                                            rl_empty.setVisibility(View.GONE);
                                            listView.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_empty.setVisibility(View.VISIBLE);
                                            listView.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // No groups came back, so both lists are hidden. values is not
                                    // rebuilt, but submit checks list first and sends nothing.
                                    recyclerView.setVisibility(View.GONE);
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A refused request blocks submission and hides the submit button
                                // and both sections. A later successful parameter reply does not
                                // show them again. Only a type reply with types does that.
                                isClick = false;
                                toastString = dto.getRetMessage();
                                rl_empty.setVisibility(View.VISIBLE);
                                submit_button.setVisibility(View.GONE);
                                transaction_layout.setVisibility(View.GONE);
                                cash_back_layout.setVisibility(View.GONE);
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        } else {
                            // An unreadable or empty reply hides the same views as a refusal but
                            // leaves isClick unchanged.
                            rl_empty.setVisibility(View.VISIBLE);
                            submit_button.setVisibility(View.GONE);
                            transaction_layout.setVisibility(View.GONE);
                            cash_back_layout.setVisibility(View.GONE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        submit_button.setVisibility(View.GONE);
                        transaction_layout.setVisibility(View.GONE);
                        cash_back_layout.setVisibility(View.GONE);
                    }
                    break;
                // On success the activity closes after the toast. A refused save shows the server
                // message, and an empty or unreadable reply does nothing.
                case 1:
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                AppToast.showLongText(context, "创建成功");
                                finish();
                            } else {
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
                // This branch drives the chain after onCreate and after every tab switch. When
                // types come back, every section is shown, the first type is taken as the
                // selection and its parameters are requested.
                case 2:
                    if (result != null && !"".equals(result)) {
                        ActiveTypeDTO dto = MyGson.fromJson(context, result, ActiveTypeDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                typeList = dto.getCloudGeneralParameter();
                                if (typeList != null && typeList.size() > 0) {
                                    transaction_layout.setVisibility(View.VISIBLE);
                                    cash_back_layout.setVisibility(View.VISIBLE);
                                    model_layout.setVisibility(View.VISIBLE);
                                    submit_button.setVisibility(View.VISIBLE);
                                    rl_empty3.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                    rl_empty.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    model_type.setText("" + typeList.get(0).getActivityType() + typeList.get(0).getActivityName());
                                    activeTypeString = typeList.get(0).getActivityType();
                                    requestInfo(typeList.get(0).getActivityType(), posType + "");
                                } else {
                                    transaction_layout.setVisibility(View.GONE);
                                    cash_back_layout.setVisibility(View.GONE);
                                    model_layout.setVisibility(View.GONE);
                                    submit_button.setVisibility(View.GONE);
                                    rl_empty3.setVisibility(View.VISIBLE);
                                    AppToast.showLongText(context, dto.getRetMessage());
                                }
                            } else {
                                transaction_layout.setVisibility(View.GONE);
                                cash_back_layout.setVisibility(View.GONE);
                                model_layout.setVisibility(View.GONE);
                                submit_button.setVisibility(View.GONE);
                                rl_empty3.setVisibility(View.VISIBLE);
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        } else {
                            // Empty or unreadable replies hide the form the same way, but no toast
                            // is shown.
                            transaction_layout.setVisibility(View.GONE);
                            cash_back_layout.setVisibility(View.GONE);
                            model_layout.setVisibility(View.GONE);
                            submit_button.setVisibility(View.GONE);
                            rl_empty3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        transaction_layout.setVisibility(View.GONE);
                        cash_back_layout.setVisibility(View.GONE);
                        model_layout.setVisibility(View.GONE);
                        submit_button.setVisibility(View.GONE);
                        rl_empty3.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Makes the same POST as NetContent but is used only for the notice. Its reply builds the
     * dialog, and it does not touch the form.
     */
    public class NetContent5 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

        public NetContent5(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (null != result)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                CreateProfitModelNoticeDTO dto = MyGson.fromJson(context, result, CreateProfitModelNoticeDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // The body of the popup tips becomes the dialog text and levelmark becomes
                        // its title. A refused request shows only the message and leaves any
                        // earlier dialog in place.
                        String content = dto.getPopupTips().getValue();
                        String title = dto.getPopupTips().getLevelmark();
                        initDialog(content, title);
                    } else {
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Created with no Looper argument while the activity is being constructed, so it is bound to
     * the main thread's looper. The tasks post their text and progress messages here, which keeps
     * these UI calls on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        // ui_show_dialog opens the HProgress indicator and ui_dismiss_dialog
                        // closes it.
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
            }
        }
    };
}
