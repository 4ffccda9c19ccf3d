/*
 * Configures a fee over a range of terminal serial numbers (SNs), defined by a start SN plus
 * either a preset or custom count or an end SN. setPosType stores the device type and model and
 * asks the server for a default start SN, which NetContent2 in mode 1 writes into start_sn. Scan
 * buttons launch CaptureActivity, and setStartSn and setEndSn let the host fill the fields.
 * Confirm validates the input and fetches fee options (NetContent2 mode 0) into a picker, and
 * picking one submits everything through request() and NetContent. The fields choiceNumber, type,
 * serviceMoney and serviceList carry state between these steps, and keyboard-driven layout
 * listeners clear the input that conflicts with the one just edited.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tallanex.liandongyzg.jsondto.StartSnDTO;
import com.tallanex.liandongyzg.jsondto.TerminalServiceMoneyDTO;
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
 * Works with the legacy android.app.Fragment, so its host must be a platform Activity; ButterKnife
 * fills the annotated views in onCreateView, and every method that touches them needs that to have
 * run first.
 */
public class IntervalSettingllFragment extends Fragment {
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.ten_text)
    TextView ten_text;
    @BindView(R.id.fifty_text)
    TextView fifty_text;
    @BindView(R.id.one_hundred_text)
    TextView one_hundred_text;
    @BindView(R.id.two_hundred_text)
    TextView two_hundred_text;
    @BindView(R.id.end_sn)
    EditText end_sn;
    @BindView(R.id.start_sn)
    EditText start_sn;
    private View view;
    /**
     * Count sent to the server as numberOperation; "0" (or empty) means no count was chosen, which
     * confirm then treats as "an end SN is required".
     */
    private String choiceNumber = "0";
    /**
     * Device type sent as queryPosType in both the start-SN query and the submission; replaced by
     * setPosType.
     */
    private String posType = "0";
    private int type = 0;//一个为选择数量，二为终端结束sn号，三为终端起始sn号
    /**
     * Fee value taken from the picked option's getValue() and sent as dataFee; it stays "0" until
     * an option is picked.
     */
    private String serviceMoney = "0";
    private OptionsPickerView pickerView;
    /**
     * Fee options from the last mode-0 response; a picker index selects the entry at the same
     * position, because the labels are built from this list in order.
     */
    private List<TerminalServiceMoneyDTO.PosListBean> serviceList;
    /**
     * Model name sent as terminalModeName; it keeps this default until setPosType replaces it.
     */
    private String terminalModeName="ET1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating without attaching (false) lets the fragment manager add the view to the
        // container itself.
        view = inflater.inflate(R.layout.layout_interval_setting_ll_fragment, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void init() {
        // Lets the scroll view take focus ahead of its children, so focus need not rest on one of
        // the three EditTexts, whose focus listeners set the type code.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        //自定义数量文本框
        edit_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean callback) {
                if (callback) {
                    type = 1;
                }
            }
        });
        // Global layout callbacks fire on every layout pass, not once per keyboard toggle, so each
        // branch below can run many times and must be harmless when repeated.
        edit_number.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect rect = new Rect();
                        edit_number.getWindowVisibleDisplayFrame(rect);
                        // The root view's height minus the bottom of the visible frame is the
                        // space the soft keyboard covers; for example, a 1920 px root with the
                        // visible frame ending at 1100 gives 820, over the 200 px threshold, so
                        // the keyboard counts as open.
                        int heightDiff = edit_number.getRootView().getHeight() - rect.bottom;
                        if (heightDiff > 200) {
                            // While the keyboard is up for the custom count, the field is shown as
                            // the selected option and its hint is hidden.
                            if (type == 1) {//点击自定义文本框
                                edit_number.setHint("");
                                changeNumberBg(R.id.edit_number);
                            }
                        } else {
                            // Once the keyboard closes after a custom count was typed, with a
                            // start SN present, the end SN is cleared so count and end SN are
                            // never both filled.
                            if (type == 1 && !"".equals(start_sn.getText().toString())
                                    && !"".equals(edit_number.getText().toString())) {
                                end_sn.setText("");
                            }
                        }
                    }
                });
        //终端结束sn号
        end_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    type = 2;
                }
            }
        });
        end_sn.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect rect = new Rect();
                        end_sn.getWindowVisibleDisplayFrame(rect);
                        int heightDiff = end_sn.getRootView().getHeight() - rect.bottom;
                        if (heightDiff > 200) {

                        } else {
                            // The reverse rule: after editing the end SN with a start SN present,
                            // any preset or custom count is cleared, leaving the end SN to define
                            // the range.
                            if (type == 2 && !"".equals(start_sn.getText().toString()) && !"".equals(end_sn.getText().toString())) {
                                cleanChoice();
                            }
                        }
                    }
                });
        //终端起始sn号
        start_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    type = 3;
                }
            }
        });
        start_sn.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect rect = new Rect();
                        start_sn.getWindowVisibleDisplayFrame(rect);
                        int heightDiff = start_sn.getRootView().getHeight() - rect.bottom;
                        if (heightDiff > 200) {

                        } else {
                            switch (type) {
                                case 3:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Returns the four presets and the custom field to the unselected look, empties the custom
     * field and resets `choiceNumber` to "0".
     */
    private void cleanChoice() {
        // Used when an end SN replaces the count; it also clears the custom text, so confirm will
        // not copy a stale custom value into choiceNumber.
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

    @OnClick(R.id.start_scan)
    public void getStartScan() {
        // Started through the activity, so the scan result is delivered to the host activity's
        // onActivityResult with request code 11002, not to this fragment.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 11002);
    }

    @OnClick(R.id.end_scan)
    public void getEndScan() {
        // Same scanner, but with request code 11003, so the host can tell an end-SN scan from a
        // start-SN scan.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 11003);
    }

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
        // Same steps as the 10 preset, with a count of 50.
        changeNumberBg(R.id.fifty_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "50";
        end_sn.setText("");
    }

    @OnClick(R.id.one_hundred_text)
    public void oneHundredChange() {
        // Same steps as the 10 preset, with a count of 100.
        changeNumberBg(R.id.one_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "100";
        end_sn.setText("");
    }

    @OnClick(R.id.two_hundred_text)
    public void twoHundredChange() {
        // Same steps as the 10 preset, with a count of 200.
        changeNumberBg(R.id.two_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "200";
        end_sn.setText("");
    }

    @OnClick(R.id.edit_number)
    public void editChange() {
        // Only changes the look; the custom count reaches choiceNumber at confirm time, read from
        // the field's text.
        edit_number.setHint("");
        changeNumberBg(R.id.edit_number);
    }

    /**
     * Gives the chosen option white text on a blue circle and the other four grey text on the
     * unselected background; an id outside the five cases changes nothing.
     */
    public void changeNumberBg(int id) {
        switch (id) {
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
                // Only the custom field's case turns its hint white, matching its selected
                // background.
                edit_number.setHintTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @OnClick(R.id.confirm)
    public void showServiceMoney() {
        String end = end_sn.getText().toString();
        // A non-empty custom field wins over any preset and overwrites choiceNumber for good, so
        // the value sent later is the typed text, unchecked.
        if (!"".equals(edit_number.getText().toString())) {
            choiceNumber = edit_number.getText().toString();
        }
        // Validation order: the start SN is required first, then either an end SN or a count other
        // than "0"/""; for example, end empty and choiceNumber "0" shows the second message and
        // sends no request.
        if ("".equals(start_sn.getText().toString())) {
            AppToast.showLongText(getActivity(), "终端起始SN号不能为空");
        } else if ("".equals(end) && ("0".equals(choiceNumber) || "".equals(choiceNumber))) {
            AppToast.showLongText(getActivity(), "请选择数量或输入终端结束SN号");
        } else {
            // Passing validation only loads the fee options; the actual submission waits until the
            // user picks a fee in the picker.
            getServiceMoney();
        }
    }

    /**
     * Passed to every network task built here; runs on the main thread, where it shows or hides
     * the progress dialog and shows toasts for the messages those tasks post.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:// 结束
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:// 显示正在获取信息弹出框
                    // Skips the dialog when the fragment is detached, since HProgress needs a live
                    // activity.
                    if (getActivity() != null)
                        HProgress.show(getActivity(), null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Entry point for the host, for example after a scan; start_sn must already be bound, so call
     * it only after onCreateView.
     */
    public void setStartSn(String startSn) {
        start_sn.setText(startSn);
    }

    public void setEndSn(String endSn) {
        end_sn.setText(endSn);
    }

    /**
     * Keeps every character before the last 14 as a prefix, adds count minus one to the 14-digit
     * tail, and left-pads the sum back to 14 digits; e.g. "AB00000000000001" with "10" gives
     * 1+10-1=10, padded to "00000000000010", result "AB00000000000010".
     */
    private String getEndSn(String start, String number) {
        // Needs at least 14 characters, or substring throws; parseLong throws on a non-digit tail
        // or count.
        String start_string = start.substring(0, start.length() - 14);
        String end = "" + (Long.parseLong(start.substring(start.length() - 14)) + Long.parseLong(number) - 1);
        if (end.length() < 14) {
            // Padding restores leading zeros that parseLong dropped; a sum already 14 digits or
            // longer is left as is.
            for (int i = end.length(); i < 14; i++) {
                end = "0".concat(end);
            }
        }
        end = start_string + end;
        return end;
    }

    /**
     * Counts the SNs in an inclusive range from the numeric 14-digit tails; e.g. tails 5 and 14
     * give 14-5+1=10, while an end below the start gives 0 rather than a negative number.
     */
    private long getNumber(String start, String end) {
        String start_string = start.substring(start.length() - 14);
        // The end string is cut at an offset taken from the start string's length, so both tails
        // line up only when the two SNs have the same length.
        String end_string = end.substring(start.length() - 14);
        long start_long = Long.parseLong(start_string);
        long end_long = Long.parseLong(end_string);
        if (end_long >= start_long) {
            return end_long - start_long + 1;
        } else {
            return 0;
        }
    }

    /**
     * Starts the start-SN query at once; its reply writes into start_sn, so the view should be
     * created before this runs.
     */
    public void setPosType(String type,String terminalModeName) {
        posType = type;
        this.terminalModeName=terminalModeName;
        requestStartSN();
    }

    /**
     * Final submission: start SN, end SN, count and picked fee go as one JSON object, wrapped as
     * the single form parameter requestData; an end-SN range still sends the count, usually "0".
     */
    public void request() {
        Map<String, String> json = new HashMap<String, String>();
        json.put("agentNumber", InitApplication.userNumber);
        json.put("startSN", start_sn.getText().toString());
        json.put("endSN", end_sn.getText().toString());
        json.put("terminalModeName", terminalModeName);
        json.put("dataFee", serviceMoney);
        json.put("queryPosType", posType);
        json.put("numberOperation", choiceNumber);
        String string = MyGson.toJson(json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", string);
        NetAsyncTask netContent = new NetContent(mHandler, params);
        netContent.execute("CloudTerminalServiceAction/updateDataRateBySection.action");
    }

    /**
     * 提交区间流量费配置
     */
    public class NetContent extends NetAsyncTask {
        /**
         * Raw response body from the POST; null when the request yielded nothing.
         */
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(final String... params)
                throws Exception {
            // params[0] is the action path passed to execute(), appended to the shared POST URL.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" for any non-null body and "1" otherwise, whatever the body says; the
            // server's verdict is read only in handleResult.
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty body, or one that doesn't parse, produces no message at all; retCode
            // 0 means success, and any other code shows the server's own message.
            if (result != null && !"".equals(result)) {
                BaseDTO dto = MyGson.fromJson(getActivity(), result,
                        BaseDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        AppToast.showShortText(getActivity(), "配置成功");
                    } else {
                        AppToast.showLongText(getActivity(), dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * 请求流量费
     */
    private void getServiceMoney() {
        // Asks for a menu of fee options; the reply is handled by NetContent2 in mode 0, which
        // opens the picker.
        Map<String, String> json = new HashMap<String, String>();
        json.put("agentNumber", InitApplication.userNumber);
        json.put("type", "16");
        String string = MyGson.toJson(json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", string);
        NetAsyncTask netContent = new NetContent2(mHandler, 0, params);
        netContent.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * 请求起始SN
     */
    public void requestStartSN() {
        // Asks for the suggested start SN for the current device type and model; the reply is
        // handled by NetContent2 in mode 1.
        Map<String, String> json = new HashMap<String, String>();
        json.put("agentNumber", InitApplication.userNumber);
        json.put("queryPosType", posType);
        json.put("terminalModeName", terminalModeName);
        String string = MyGson.toJson(json);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", string);
        NetAsyncTask netContent = new NetContent2(mHandler, 1, params);
        netContent.execute("CloudTerminalServiceAction/selectStartSN.action");
    }

    /**
     * 查询流量费选项(type 0)或起始SN(type 1)
     */
    public class NetContent2 extends NetAsyncTask {
        /**
         * Selects how handleResult reads the reply (0 fee list, 1 start SN); inside this class it
         * hides the fragment's own type field, so the fragment's focus code is untouched here.
         */
        private int type;
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(final String... params)
                throws Exception {
            // Same POST and same "0"/"1" convention as NetContent.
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
            switch (type) {
                case 0:
                    if (result != null && !"".equals(result)) {
                        TerminalServiceMoneyDTO dto = MyGson.fromJson(getActivity(), result,
                                TerminalServiceMoneyDTO.class);
                        if (dto != null) {
                            serviceList = dto.getPosList();
                            // The picker is built only when the fragment is attached and the list
                            // is non-empty; otherwise confirm ends without visible feedback.
                            if (getActivity() != null && serviceList != null && serviceList.size() > 0) {
                                initDialog();
                            }
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        StartSnDTO dto = MyGson.fromJson(getActivity(), result,
                                StartSnDTO.class);

                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                // A successful reply without a default SN clears start_sn instead
                                // of keeping what the user typed.
                                if (dto.getDefaultStartSN() != null && !"".equals(dto.getDefaultStartSN())) {
                                    start_sn.setText(dto.getDefaultStartSN());
                                } else {
                                    start_sn.setText("");
                                }
                            } else {
                                // Only this mode shows the server's error text; mode 0 ignores
                                // retCode and relies on the list being present.
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds a new picker on every confirm, labelled with each option's key, and the chosen index
     * picks the matching entry's value as the fee.
     */
    private void initDialog() {
        // 选项选择器
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (serviceList.size() > 0) {
                    // options1 is the row index, valid for serviceList because the labels were
                    // added in the same order; setting serviceMoney before request() matters,
                    // since request() reads it.
                    serviceMoney = serviceList.get(options1).getValue();
                    request();
                }
            }
        }).setTitleText("设置流量费").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title)).build();

        // The list is known non-empty here because handleResult checks it before calling this
        // method, so the picker always gets its rows before show().
        if (serviceList != null && serviceList.size() > 0) {
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < serviceList.size(); i++) {
                list.add(serviceList.get(i).getKey());
            }

            pickerView.setPicker(list);
        }
        // 显示
        pickerView.show();
    }
}
