/*
 * Android fragment screen for assigning a range of terminal serial numbers (SNs) to rate settings
 * and submitting it to the server. The flow starts when setPosType stores the terminal and rate
 * type and asks the server for a default start SN, which fills start_sn. The user then sets the
 * range size with a preset button, a custom quantity or an end SN (typed or scanned). The request
 * button validates this and fetches the rate lists, which open a two-column picker. A pick stores
 * the chosen rate and fee and posts everything with request(). The fields choiceNumber, type,
 * dtoRateList and the rate strings are shared state between the listeners, click handlers and
 * network callbacks, and mHandler drives the progress dialog for every request.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.PriceRateDTO;
import com.tallanex.liandongyzg.jsondto.StartSnDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every network task gets mHandler, so progress-dialog messages reach the UI thread through it.
 * The bound views are valid only between onCreateView and onDestroyView.
 */
public class IntervalSettingDjFragment extends Fragment {
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.start_sn)
    EditText start_sn;
    @BindView(R.id.end_sn)
    EditText end_sn;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.fifty_text)
    TextView fifty_text;
    @BindView(R.id.ten_text)
    TextView ten_text;
    @BindView(R.id.one_hundred_text)
    TextView one_hundred_text;
    @BindView(R.id.two_hundred_text)
    TextView two_hundred_text;
    private View view;
    /**
     * Quantity as a decimal string. "0" means no preset is chosen, and showServiceMoney treats "0"
     * or "" as no quantity.
     */
    private String choiceNumber = "0";//选择的数量
    /**
     * Sent as queryPosType both when asking for the default start SN and when submitting. It is
     * set by setPosType.
     */
    private String posType = "0";//入库商品类型
    //当前获得焦点的输入框 1数量 2结束SN 3起始SN
    private int type = 0;
    private String serviceMoney = "0";
    //终端型号
    private String terminalModeName = "ET1";
    private OptionsPickerView pickerView;
    /**
     * Selects which entry of dtoRateList feeds the picker: "0" is entry 0 (credit), "1" is entry 1
     * (scan), "2" is entry 2 (discount). Any other value leaves the picker without data.
     */
    private String rateType = "0";
    /**
     * The six rate strings below stay null until a picker selection sets the pair for the current
     * rateType. request() puts them into the payload whatever their value.
     */
    private String creditRate;
    private String creditAddFee;
    private String scanRate;
    private String scanAddFee;
    private String discountRate;
    private String discountaddFee;
    /**
     * Rate options from the last selectSNforRate response. Each entry holds a listRate column and
     * a listAdd column for the picker.
     */
    private List<PriceRateDTO.DtoRateDTO> dtoRateList;
    /**
     * Kept so onDestroyView can unregister the same listener instances it added in init().
     */
    private ViewTreeObserver.OnGlobalLayoutListener numberLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener endSnLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener startSnLayoutListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.layout_interval_setting_dj_fragment, container, false);
        ButterKnife.bind(this, view);
        // init() must run after ButterKnife.bind, because it uses the bound views directly.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Each global layout listener holds references to the bound views. Removing them stops
        // keyboard checks from running against a view hierarchy that is being torn down.
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.removeGlobalOnLayoutListener(numberLayoutListener);
        observer.removeGlobalOnLayoutListener(endSnLayoutListener);
        observer.removeGlobalOnLayoutListener(startSnLayoutListener);
        super.onDestroyView();
    }

    /**
     * Wires focus tracking and soft-keyboard detection for the quantity and SN fields. The
     * keyboard is never queried directly: on each layout pass, the visible window frame is
     * compared with the root view height.
     */
    public void init() {
        //终端SN提交部分的初始化设置
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);

        // The focus listeners only record which field last gained focus. Losing focus does not
        // reset type, so the value stays until another field takes focus.
        edit_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 1;
                }
            }
        });
        // The assignment inside the call keeps the listener instance for later removal.
        edit_number.getViewTreeObserver().addOnGlobalLayoutListener(numberLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edit_number.getWindowVisibleDisplayFrame(r);
                // The keypad height is the root height minus the bottom of the visible frame. For
                // example, a root height of 1920 and r.bottom of 1100 give 820, which is above the
                // 200 px threshold, so the keyboard counts as open.
                int screenHeight = edit_number.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;//确定键盘高度
                // 200 px is the cutoff between an open keyboard and ordinary insets such as a
                // navigation bar.
                if (keypadHeight > 200) {
                    // 软键盘显示
                    if (type == 1) {
                        edit_number.setHint("");
                        changeNumberBg(R.id.edit_number);
                    }
                } else {
                    // 软键盘关闭
                    if (type == 1) {
                        if (!"".equals(start_sn.getText().toString())) {
                            end_sn.setText("");
                        }
                    }
                }
            }
        });
        end_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 2;
                }
            }
        });
        end_sn.getViewTreeObserver().addOnGlobalLayoutListener(endSnLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                end_sn.getWindowVisibleDisplayFrame(r);
                int screenHeight = end_sn.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;//确定键盘高度
                // This listener only reacts to the closed state: an end-SN edit takes effect once
                // the keyboard goes away.
                if (keypadHeight <= 200) {
                    // 软键盘关闭
                    if (type == 2) {
                        if (!"".equals(start_sn.getText().toString())) {
                            if (!"".equals(end_sn.getText().toString())) {
                                cleanChoice();
                            }
                        }
                    }
                }
            }
        });
        start_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 3;
                }
            }
        });
        // The keypad height is computed here but not acted on. Start-SN edits trigger no reset.
        start_sn.getViewTreeObserver().addOnGlobalLayoutListener(startSnLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                start_sn.getWindowVisibleDisplayFrame(r);
                int screenHeight = start_sn.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;//确定键盘高度
            }
        });
    }

    /**
     * Puts all four presets and the custom field back to their unselected look, empties the custom
     * quantity and sets choiceNumber to "0", the "no quantity" value that showServiceMoney rejects
     * when there is also no end SN.
     */
    private void cleanChoice() {
        ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
        ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
        fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
        fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
        one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
        one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
        two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
        two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
        edit_number.setTextColor(getResources().getColor(R.color.white));
        edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
        edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
        edit_number.setText("");
        choiceNumber = "0";
        edit_number.setHint("自定义");
    }

    /**
     * The scan result goes to the hosting activity's onActivityResult under request code 11002,
     * not to this fragment. The activity must route it back, for example through setStartSn.
     */
    @OnClick(R.id.start_scan)
    public void getStartScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 11002);
    }

    /**
     * Same as the start scan, but with request code 11003 for the end SN.
     */
    @OnClick(R.id.end_scan)
    public void getEndScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 11003);
    }

    /**
     * Each preset handler highlights its button, clears the custom quantity and the end SN, and
     * stores its fixed value in choiceNumber, so a preset quantity and an end SN never stay set
     * together.
     */
    @OnClick(R.id.ten_text)
    public void tenChange() {
        changeNumberBg(R.id.ten_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "10";
        end_sn.setText("");
    }

    @OnClick(R.id.fifty_text)
    public void fiftyChange() {
        changeNumberBg(R.id.fifty_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "50";
        end_sn.setText("");
    }

    @OnClick(R.id.one_hundred_text)
    public void oneHundredChange() {
        changeNumberBg(R.id.one_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "100";
        end_sn.setText("");
    }

    @OnClick(R.id.two_hundred_text)
    public void twoHundredChange() {
        changeNumberBg(R.id.two_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "200";
        end_sn.setText("");
    }

    /**
     * Only restyles the custom field. choiceNumber stays unchanged until showServiceMoney reads
     * the typed text at submit time.
     */
    @OnClick(R.id.edit_number)
    public void editChange() {
        edit_number.setHint("");
        changeNumberBg(R.id.edit_number);
    }

    /**
     * Highlights exactly one of the five quantity controls (blue background, white text) and greys
     * the other four. An id not listed here changes nothing.
     */
    public void changeNumberBg(int integer) {
        switch (integer) {
            case R.id.ten_text:
                ten_text.setTextColor(getResources().getColor(R.color.white));
                ten_text.setBackgroundResource(R.drawable.bg_circle_blue);
                fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setTextColor(getResources().getColor(R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.fifty_text:
                ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                fifty_text.setTextColor(getResources().getColor(R.color.white));
                fifty_text.setBackgroundResource(R.drawable.bg_circle_blue);
                one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setTextColor(getResources().getColor(R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.one_hundred_text:
                ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                one_hundred_text.setTextColor(getResources().getColor(R.color.white));
                one_hundred_text.setBackgroundResource(R.drawable.bg_circle_blue);
                two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setTextColor(getResources().getColor(R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.two_hundred_text:
                ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                two_hundred_text.setTextColor(getResources().getColor(R.color.white));
                two_hundred_text.setBackgroundResource(R.drawable.bg_circle_blue);
                edit_number.setTextColor(getResources().getColor(R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
                break;
            // For the custom field, the hint colour also turns white so the hint stays readable on
            // the blue background.
            case R.id.edit_number:
                ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setTextColor(getResources().getColor(R.color.white));
                edit_number.setBackgroundResource(R.drawable.bg_circle_blue);
                edit_number.setHintTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    //校验输入后查询费率
    @OnClick(R.id.request_button)
    public void showServiceMoney() {
        // Validates the form, then fetches rates rather than submitting. Submission happens only
        // after a rate is picked in the dialog.
        String endSn = end_sn.getText().toString();
        // A non-empty custom quantity overrides any preset. For example, preset 50 with "30" typed
        // sends 30. The text is not checked to be numeric here.
        if (!"".equals(edit_number.getText().toString())) {
            choiceNumber = edit_number.getText().toString();
        }
        if ("".equals(start_sn.getText().toString())) {
            AppToast.showLongText(getActivity(), "终端起始SN号不能为空");
            return;
        }
        // An end SN is enough on its own. Without one, a non-zero quantity is required, so start
        // "X" plus preset "10" passes but start "X" alone is rejected.
        if ("".equals(endSn)) {
            if ("0".equals(choiceNumber) || "".equals(choiceNumber)) {
                AppToast.showLongText(getActivity(), "请选择数量或输入终端结束SN号");
            } else {
                getServiceMoney();
            }
        } else {
            getServiceMoney();
        }
    }

    /**
     * Public entry point for filling the start SN from outside the fragment, for example after a
     * scan. It does not change type.
     */
    public void setStartSn(String StartSn) {
        start_sn.setText(StartSn);
    }

    /**
     * Setting type to 2 first makes the end-SN layout listener treat this value as a finished
     * end-SN edit, so the quantity choice is cleared on the next layout pass with the keyboard
     * hidden.
     */
    public void setEndSn(String endSn) {
        type = 2;
        end_sn.setText(endSn);
    }

    //获取结束SN
    private String getEndSn(String startSn, final String number) {
        String a = "";
        String b = "";
        String c = "";
        a = startSn.substring(0, startSn.length() - 14);// 截取后14位之前的前缀

        b = startSn.substring(startSn.length() - 14);// 截取后14位序号
        c = (Long.parseLong(b) + Long.parseLong(number)) - 1 + "";
        String seq = c;
        // 序号不足14位左侧补0
        if (seq.length() < 14) {
            int len = seq.length();
            for (int i = len; i < 14; i++) {
                seq = "0" + seq;
            }
        }
        return a + seq;
    }

    //获取数量
    private long getNumber(String startSn, String endSn) {
        long number = 0;
        String startSn1 = "";
        String endSn1 = "";
        long startSnNumber = 0;
        long endSnNumber = 0;
        startSn1 = startSn.substring(startSn.length() - 14);
        // The end SN is cut at the offset taken from the start SN's length, so both tails line up
        // only when the two SNs have the same length.
        endSn1 = endSn.substring(startSn.length() - 14);
        startSnNumber = Long.parseLong(startSn1);
        endSnNumber = Long.parseLong(endSn1);
        if (endSnNumber >= startSnNumber) {
            number = endSnNumber - startSnNumber + 1;
        }
        return number;
    }


    //设置终端类型与费率类型
    public void setPosType(String posType, String terminalModeNameNew, String rateType) {
        this.posType = posType;
        terminalModeName = terminalModeNameNew;
        this.rateType = rateType;
        requestStartSN();
    }

    //主要做提交操作
    public void request() {
        Map<String, String> map = new HashMap();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("startSN", start_sn.getText().toString());
        map.put("endSN", end_sn.getText().toString());
        // choiceNumber is sent even when an end SN is present. It is then "0" or whatever value
        // was last set.
        map.put("numberOperation", choiceNumber);
        map.put("creditRate", creditRate);
        map.put("addFee", creditAddFee);
        map.put("scanRate", scanRate);
        map.put("scanaddfee", scanAddFee);
        map.put("discountRate", discountRate);
        map.put("discountaddFee", discountaddFee);
        map.put("queryPosType", posType);
        map.put("terminalModeName", terminalModeName);
        String jsonRequest = MyGson.toJson(map);
        Map<String, String> maps = new HashMap();
        maps.put("requestData", jsonRequest);
        new NetContent(mHandler, maps).execute("CloudTerminalServiceAction/updateStartSN.action");
    }

    /**
     * Asks for the default start SN for the current posType and terminal model. NetContent2 with
     * type 1 writes the reply into start_sn.
     */
    public void requestStartSN() {
        Map<String, String> map = new HashMap();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("queryPosType", posType);
        map.put("terminalModeName", terminalModeName);
        String jsonRequest = MyGson.toJson(map);
        Map<String, String> maps = new HashMap();
        maps.put("requestData", jsonRequest);
        new NetContent2(mHandler, 1, maps).execute("CloudTerminalServiceAction/selectStartSN.action");
    }

    /**
     * Rates are queried by agent and terminal model only. NetContent2 with type 0 stores the reply
     * in dtoRateList and opens the picker.
     */
    private void getServiceMoney() {
        Map<String, String> map = new HashMap();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("mercModel", terminalModeName);
        String jsonRequest = MyGson.toJson(map);
        Map<String, String> maps = new HashMap();
        maps.put("requestData", jsonRequest);
        new NetContent2(mHandler, 0, maps).execute("CloudTerminalServiceAction/selectSNforRate.action");
    }

    /**
     * Task for the final submit. It shows a success toast on retCode 0 and the server message
     * otherwise. Empty or unparsable replies are ignored without feedback.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler, Map<String, String> map) {
            super(mHandler);
            mParams = map;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when any response body arrived and "1" for a null one. handleResult
            // looks at result itself, not at this status.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (null != result && !"".equals(result)) {
                BaseDTO baseDTO = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                if (baseDTO != null) {
                    if (baseDTO.getRetCode() == 0) {
                        AppToast.showShortText(getActivity(), "配置成功");
                    } else {
                        AppToast.showLongText(getActivity(), baseDTO.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Shared task for the two lookups. Its own type field (0 = rates, 1 = default start SN)
     * shadows the fragment's focus-tracking type inside this class.
     */
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent2(Handler mHandler, int type, Map<String, String> map) {
            super(mHandler);
            mParams = map;
            this.type = type;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    if (null != result && !"".equals(result)) {
                        PriceRateDTO priceRateDTO = MyGson.fromJson(getActivity(), result, PriceRateDTO.class);
                        if (priceRateDTO != null) {
                            dtoRateList = priceRateDTO.getDtoRate();
                            // The activity check keeps the picker from being built after the
                            // fragment has detached, since initDialog needs getActivity() for its
                            // context and resources.
                            if (getActivity() != null && dtoRateList != null && dtoRateList.size() > 0) {
                                initDialog();
                            }
                        }
                    }
                    break;
                case 1:
                    if (null != result && !"".equals(result)) {
                        StartSnDTO startSnDTO = MyGson.fromJson(getActivity(), result, StartSnDTO.class);
                        if (startSnDTO != null) {
                            if (startSnDTO.getRetCode() == 0) {
                                // A successful reply with no default SN clears start_sn instead of
                                // keeping the previous value, so a start SN from another terminal
                                // type is not reused.
                                if (startSnDTO.getDefaultStartSN() != null && !"".equals(startSnDTO.getDefaultStartSN())) {
                                    start_sn.setText(startSnDTO.getDefaultStartSN());
                                } else {
                                    start_sn.setText("");
                                }
                            } else {
                                AppToast.showLongText(getActivity(), startSnDTO.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds and shows a two-column picker: the first column is the rate list and the second the
     * add-fee list for the dtoRateList entry chosen by rateType.
     */
    private void initDialog() {
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // The callback writes option1 as an index into listRate and option2 into listAdd
                // of the same entry, then submits. request() runs even when no rate pair was
                // stored for the current rateType.
                if (dtoRateList.size() > 0) {
                    if (TextUtils.equals("0", rateType)) {
                        if (dtoRateList.get(0).listRate != null && dtoRateList.get(0).listRate.size() > 0 && dtoRateList.get(0).listAdd != null && dtoRateList.get(0).listAdd.size() > 0) {
                            List<String> mList = dtoRateList.get(0).getListRate();
                            List<String> addList = dtoRateList.get(0).getListAdd();
                            creditRate = mList.get(option1);
                            creditAddFee = addList.get(option2);
                        }
                    } else if (TextUtils.equals("1", rateType)) {
                        if (dtoRateList.size() > 1) {
                            if (dtoRateList.get(1).listRate != null && dtoRateList.get(1).listRate.size() > 0 && dtoRateList.get(1).listAdd != null && dtoRateList.get(1).listAdd.size() > 0) {
                                List<String> mList = dtoRateList.get(1).getListRate();
                                List<String> addList = dtoRateList.get(1).getListAdd();
                                scanRate = mList.get(option1);
                                scanAddFee = addList.get(option2);
                            }
                        }
                    } else if (TextUtils.equals("2", rateType)) {
                        if (dtoRateList.size() > 2 && dtoRateList.get(2).listRate != null && dtoRateList.get(2).listRate.size() > 0 && dtoRateList.get(2).listAdd != null && dtoRateList.get(2).listAdd.size() > 0) {
                            List<String> mList = dtoRateList.get(2).getListRate();
                            List<String> addList = dtoRateList.get(2).getListAdd();
                            discountRate = mList.get(option1);
                            discountaddFee = addList.get(option2);
                        }
                    }
                    request();
                }
            }
        }).setTitleText("设置费率").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.app_title)).setCancelColor(getResources().getColor(R.color.app_title)).build();
        if (dtoRateList != null) {
            if (dtoRateList.size() > 0) {
                // The picker's linked second column takes one list per first-column item, so the
                // same add-fee list is repeated once per rate. For example, rates ["0.55","0.60"]
                // with fees ["0","3"] give [["0","3"],["0","3"]].
                List li = new ArrayList<List>();
                if (TextUtils.equals("0", rateType)) {
                    if (dtoRateList.get(0).listRate != null && dtoRateList.get(0).listRate.size() > 0 && dtoRateList.get(0).listAdd != null && dtoRateList.get(0).listAdd.size() > 0) {
                        for (int j = 0; j < dtoRateList.get(0).listRate.size(); j++) {
                            li.add(dtoRateList.get(0).listAdd);
                        }
                        // setPicker is called only when both lists of the chosen entry are
                        // non-empty. Otherwise the picker shown below has no options.
                        pickerView.setPicker(dtoRateList.get(0).listRate, li);
                    }
                } else if (TextUtils.equals("1", rateType)) {
                    if (dtoRateList.size() > 1) {
                        if (dtoRateList.get(1).listRate != null && dtoRateList.get(1).listRate.size() > 0 && dtoRateList.get(1).listAdd != null && dtoRateList.get(1).listAdd.size() > 0) {
                            for (int j = 0; j < dtoRateList.get(1).listRate.size(); j++) {
                                li.add(dtoRateList.get(1).listAdd);
                            }
                            pickerView.setPicker(dtoRateList.get(1).listRate, li);
                        }
                    }
                } else if (TextUtils.equals("2", rateType)) {
                    if (dtoRateList.size() > 2 && dtoRateList.get(2).listRate != null && dtoRateList.get(2).listRate.size() > 0 && dtoRateList.get(2).listAdd != null && dtoRateList.get(2).listAdd.size() > 0) {
                        for (int j = 0; j < dtoRateList.get(2).listRate.size(); j++) {
                            li.add(dtoRateList.get(2).listAdd);
                        }
                        pickerView.setPicker(dtoRateList.get(2).listRate, li);
                    }
                }
            }
        }
        pickerView.show();
    }

    /**
     * Receives the progress and text messages from the network tasks this fragment starts. R.id
     * values serve as message codes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    // The activity check avoids showing a dialog without a context after the
                    // fragment has detached. Dismiss needs no such check.
                    if (null != getActivity())
                        HProgress.show(getActivity(), null);
                    break;
                case R.id.ui_show_text:
                    // arg1 is passed straight to AppToast, so the message content is given as an
                    // int, not as text.
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
            }
        }
    };
}
