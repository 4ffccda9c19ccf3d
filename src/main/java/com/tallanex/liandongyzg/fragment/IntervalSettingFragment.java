/*
 * Lets the user pick a starting terminal serial number (SN) and either a count or an ending SN,
 * then asks the server for service-fee options and sends a terminal distribution request.
 * setPosType stores the device type and model name, then calls requestStartSN, whose NetContent2
 * task (type 1) fills start_sn with the server's default. The change_text click runs
 * showServiceMoney, which validates the inputs and calls getServiceMoney; its NetContent2 task
 * (type 0) stores the fee bounds and option lists, then opens the bottom popup. Confirming the
 * popup calls request(), and NetContent toasts the server's reply message. The shared fields
 * choiceNumber, type, checkServiceValue and checkBelongValue carry state between the listeners,
 * the popup and the requests.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.BelongToAdapter;
import com.tallanex.liandongyzg.adapter.ServiceChargeAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.StartSnDTO;
import com.tallanex.liandongyzg.jsondto.TerminalServiceMoneyDTO;
import com.tallanex.liandongyzg.jsondto.TerminalServiceMoneyMaxMinDTO;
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
 * Holds the form state and two AsyncTask subclasses; both subclasses write into this fragment's
 * fields and views from their result callbacks.
 */
public class IntervalSettingFragment extends Fragment {
    private View view;
    private PopupWindow popupWindow;
    /**
     * Section mode from the last fee response: "0" makes the popup show a free price field, any
     * other value (or null) shows the list of preset sections.
     */
    private String section;
    /**
     * Preset service-fee sections; stays null until a fee response carries a list.
     */
    private List<TerminalServiceMoneyMaxMinDTO.SectionListDTO> sectionList;
    private List<TerminalServiceMoneyMaxMinDTO.PosListDTO> posList = new ArrayList<>();
    /**
     * Terminal count sent as numberOperation; "0" means no count chosen, preset chips set
     * "10"/"50"/"100"/"200", and showServiceMoney copies in custom text.
     */
    private String choiceNumber = "0";
    private String posType = "0";//设备类型
    /**
     * Which field last gained focus: 1 for edit_number, 2 for end_sn (setEndSn also sets it), 3
     * for start_sn; the layout listeners read it to decide what to reset.
     */
    private int type = 0;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.one_hundred_text)
    TextView one_hundred_text;
    @BindView(R.id.ten_text)
    TextView ten_text;
    @BindView(R.id.two_hundred_text)
    TextView two_hundred_text;
    @BindView(R.id.fifty_text)
    TextView fifty_text;
    @BindView(R.id.end_sn)
    EditText end_sn;
    @BindView(R.id.start_sn)
    EditText start_sn;
    private String serviceMoney = "0";
    private View contentView;
    /**
     * One selection flag per posList entry, shared by reference with BelongToAdapter.
     */
    private List<Boolean> isChecked = new ArrayList<>();
    /**
     * One selection flag per sectionList entry, shared by reference with ServiceChargeAdapter and
     * read by the confirm button.
     */
    private List<Boolean> isChecked1 = new ArrayList<>();
    /**
     * Sent as terminalMode: the chosen section's value, or the typed price in custom mode; reset
     * to null every time the popup is built.
     */
    private String checkServiceValue;
    /**
     * Sent as agentservice; null until a belong item is tapped in the current popup.
     */
    private String checkBelongValue;
    private TextView tv;
    private EditText tvPrice;
    /**
     * Model name sent with the start-SN, fee and distribution requests; replaced by setPosType.
     */
    private String terminalModeName = "ET1";
    /**
     * Fee bounds arrive as strings; they are shown as the price hint and parsed as ints when a
     * custom price is confirmed.
     */
    private String maxServiceMoney;
    private String minServiceMoney;
    private List<TerminalServiceMoneyDTO.PosListBean> serviceList;
    private OptionsPickerView pickerView;

    /**
     * Receives UI messages through the Handler given to both task classes: shows or dismisses the
     * progress dialog, or shows a long toast built from arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message paramMessage) {
            switch (paramMessage.what) {
                case R.id.ui_show_dialog:
                    // The message can arrive after the fragment has detached, when getActivity()
                    // is null and the dialog has no context.
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(getActivity(), paramMessage.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_interval_setting_fragment, container, false);
        // Binding must come before init(), which uses the bound fields straight away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Sets up focus tracking for the three fields and detects the soft keyboard by comparing
     * window heights on every global layout pass.
     */
    public void init() {
        // Lets the scroll view take focus ahead of its child fields, which the next two lines make
        // possible in touch mode as well.
        scrollView.setDescendantFocusability(HorizontalScrollView.FOCUS_BEFORE_DESCENDANTS);

        scrollView.setFocusable(true);

        scrollView.setFocusableInTouchMode(true);
        edit_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    type = 1;
                }
            }
        });
        // A global layout listener fires on any layout of the window, not only on keyboard
        // changes. A gap over 200 px counts as keyboard shown: root height 1920 with visible
        // bottom 1100 gives 820, so the keyboard is shown.
        edit_number.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edit_number.getWindowVisibleDisplayFrame(r);
                int screenHeight = edit_number.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference > 200) {
                    // While the custom count field has focus and the keyboard is up, highlight it
                    // as the chosen count.
                    if (type == 1) {
                        //布局可见
                        edit_number.setHint("");
                        changeNumberBg(R.id.edit_number);
                    }
                } else {
                    // When the keyboard hides after the custom count was edited and a start SN
                    // exists, the end SN is cleared so the count decides the range.
                    if (type == 1 && !"".equals(start_sn.getText().toString())) {
                        //布局隐藏
                        end_sn.setText("");
                    }
                }
            }
        });
        end_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    type = 2;
                }
            }
        });
        end_sn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                end_sn.getWindowVisibleDisplayFrame(r);
                int screenHeight = end_sn.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                // When the keyboard hides after end_sn had focus and both SNs are filled, the
                // count choice is reset so the end SN decides the range.
                if (heightDifference <= 200) {
                    if (type == 2) {
                        if (!"".equals(start_sn.getText().toString()) && !"".equals(end_sn.getText().toString())) {
                            //布局隐藏
                            cleanChoice();
                        }

                    }
                }
            }
        });
        start_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    type = 3;
                }
            }
        });
        start_sn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                start_sn.getWindowVisibleDisplayFrame(r);
            }
        });
    }

    /**
     * Greys all four preset chips and the custom field, empties the custom text, and sets
     * choiceNumber back to "0" so no count is sent.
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
     * Opens the scanner for the start SN. The activity starts it, so the result goes to the
     * activity's onActivityResult with request code 11002, not to this fragment.
     */
    @OnClick({R.id.start_sn})
    public void getStartScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 11002);
    }

    /**
     * Same as getStartScan, but request code 11003 marks the result as the end SN.
     */
    @OnClick({R.id.end_sn})
    public void getEndScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 11003);
    }

    /**
     * Each preset chip highlights itself, empties the custom field, sets the count and clears the
     * end SN, so that only the count defines the range.
     */
    @OnClick({R.id.ten_text})
    public void tenChange() {
        changeNumberBg(R.id.ten_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "10";
        end_sn.setText("");
    }

    @OnClick({R.id.fifty_text})
    public void fiftyChange() {
        changeNumberBg(R.id.fifty_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "50";
        end_sn.setText("");
    }

    @OnClick({R.id.one_hundred_text})
    public void oneHundredChange() {
        changeNumberBg(R.id.one_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "100";
        end_sn.setText("");
    }

    @OnClick({R.id.two_hundred_text})
    public void twoHundredChange() {
        changeNumberBg(R.id.two_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "200";
        end_sn.setText("");
    }

    /**
     * Tapping the custom field only highlights it; choiceNumber is read from its text later in
     * showServiceMoney.
     */
    @OnClick({R.id.edit_number})
    public void editChange() {
        edit_number.setHint("");
        changeNumberBg(R.id.edit_number);
    }

    /**
     * Highlights exactly one of the five count controls (white text, blue circle) and greys the
     * other four; an unknown id changes nothing.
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
                edit_number.setHintTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }


    /**
     * Custom text, when present, overrides any preset count. A start SN is required, and then
     * either an end SN or a count other than "0"/"". Example: start filled, end empty, ten chip
     * chosen, so choiceNumber is "10" and the fee request is sent.
     */
    @OnClick({R.id.change_text})
    public void showServiceMoney() {
        String endSn = end_sn.getText().toString();
        if (!"".equals(edit_number.getText().toString())) {
            choiceNumber = edit_number.getText().toString();
        }
        if ("".equals(start_sn.getText().toString())) {
            AppToast.showLongText(getActivity(), "终端起始SN号不能为空");
        } else {
            if ("".equals(endSn) && ("0".equals(choiceNumber) || "".equals(choiceNumber))) {
                AppToast.showLongText(getActivity(), "请选择数量或输入终端结束SN号");
            } else {
                getServiceMoney();
            }
        }
    }

    /**
     * Fills the start field, for example with a scanned value.
     */
    public void setStartSn(String sn) {
        start_sn.setText(sn);
    }

    /**
     * Setting type to 2 makes end_sn's layout listener treat a scanned value like a typed one, so
     * it can reset the count choice once both SNs are filled.
     */
    public void setEndSn(String sn) {
        type = 2;
        end_sn.setText(sn);
    }

    /**
     * 通过起始sn和输入终端数量确定结束SN号 （输入）
     * 数量 + 始终值 -1
     */
    private String getEndSn(String start, String number) {
        // The last 14 characters are the numeric part and the rest is a fixed prefix; a start
        // shorter than 14 characters throws, and a non-digit tail fails in parseLong.
        String s = start.substring(0, start.length() - 14);
        String s1 = start.substring(start.length() - 14);
        String s3 = "";
        // Example: start "AB00000000000123" with number "10" gives 123 + 10 - 1 = 132, padded to
        // "00000000000132", so the result is "AB00000000000132". A sum longer than 14 digits is
        // kept unpadded.
        s3 = s3 + (Long.parseLong(s1) + Long.parseLong(number) - 1);
        if (s3.length() < 14) {
            for (int i = s3.length(); i < 14; i++) {
                s3 = "0".concat(s3);
            }
        }
        return s + s3;
    }

    /**
     * 在知道起始与结束sn号情况下 求终端数量  （选择）
     */
    private long getNumber(String start, String end) {
        String s1 = start.substring(start.length() - 14);
        // The end is cut at the start's offset, so both SNs are expected to have the same length.
        // Example: tails 123 and 132 give 10, and an end below the start gives 0.
        String s2 = end.substring(start.length() - 14);
        long a = Long.parseLong(s1);
        long b = Long.parseLong(s2);
        if (b >= a) {
            return b - a + 1;
        } else {
            return 0;
        }
    }

    /**
     * Changing device type refetches the default start SN for the new type and model.
     */
    public void setPosType(String posType, String terminalModeName) {
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        requestStartSN();
    }

    /**
     * 终端划拨
     */
    public void request() {
        // Both the count and the end SN are sent as they stand, with the chosen fee and belong
        // values; the whole map goes as JSON under the single form key requestData.
        Map<String, String> params = new HashMap<>();
        params.put("startSN", start_sn.getText().toString());
        params.put("numberOperation", choiceNumber);
        params.put("agentNumber", InitApplication.userNumber);
        params.put("endSN", end_sn.getText().toString());
        params.put("queryPosType", posType);
        params.put("terminalMode", checkServiceValue);
        params.put("terminalModeName", terminalModeName);
        params.put("agentservice", checkBelongValue);
        String json = MyGson.toJson(params);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("requestData", json);
        // The reply is only toasted by NetContent; nothing on screen is reset after a
        // distribution.
        NetContent netContent = new NetContent(mHandler, paramsMap);
        netContent.execute("CloudTerminalServiceAction/terminalDistribute.action");
    }

    /**
     * 获取起始sn
     */
    public void requestStartSN() {
        // Asks for the default start SN for this agent, device type and model; NetContent2 with
        // type 1 writes the reply into start_sn.
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("queryPosType", posType);
        params.put("terminalModeName", terminalModeName);
        String json = MyGson.toJson(params);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("requestData", json);
        NetContent2 netContent = new NetContent2(mHandler, 1, paramsMap);
        netContent.execute("CloudTerminalServiceAction/selectStartSN.action");
    }

    /**
     * 获取服务费最大值最小值
     */
    private void getServiceMoney() {
        // Fetches the fee bounds and option lists for the current model; NetContent2 with type 0
        // stores them and opens the popup, so the popup never opens without this reply.
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("type", "15");
        params.put("model", terminalModeName);
        String json = MyGson.toJson(params);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("requestData", json);
        NetContent2 netContent = new NetContent2(mHandler, 0, paramsMap);
        netContent.execute("cloudFirstPageDetailAction/selectMenu.action");
    }


    /**
     * 初始化popu
     */
    private void initDialog() {
        // showPopwindow must run first, because it creates popupWindow and contentView, which
        // showAtLocation needs; the window is dimmed to half opacity while the popup is open.
        showPopwindow();
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    private void showPopwindow() {
        // The popup view is inflated again on each call, so selections never carry over from an
        // earlier popup.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_layout, null);
        isChecked.clear();
        isChecked1.clear();
        checkServiceValue = null;
        checkBelongValue = null;
        //设置选择所属、服务费
        RelativeLayout page1 = (RelativeLayout) contentView.findViewById(R.id.select_interval);
        RelativeLayout custom_interval = (RelativeLayout) contentView.findViewById(R.id.custom_interval);
        // Custom mode shows only the price panel; otherwise the section list is shown with single
        // choice.
        if (section != null && section.equals("0")) {
            page1.setVisibility(View.GONE);
            custom_interval.setVisibility(View.VISIBLE);
        } else {
            page1.setVisibility(View.VISIBLE);
            custom_interval.setVisibility(View.GONE);
            RecyclerView rv_money = (RecyclerView) contentView.findViewById(R.id.service_charge);
            if (sectionList != null) {
                // Appends one false flag per section. The adapter reads flags by position, so the
                // list must hold at least sectionList.size() entries. It is emptied each time the
                // popup is built and after a successful confirm.
                for (int i = 0; i < sectionList.size(); i++) {
                    isChecked1.add(false);
                }
                rv_money.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                ServiceChargeAdapter serviceChargeAdapter = new ServiceChargeAdapter(getActivity(), sectionList, isChecked1);
                serviceChargeAdapter.setOnItemClickListener(new ServiceChargeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);
                        // Acts only when the tapped row is not already checked: it clears every
                        // flag, sets the tapped one and records its value, so at most one flag
                        // stays true.
                        if (!radioButton.isChecked()) {
                            for (int i = 0; i < isChecked1.size(); i++) {
                                isChecked1.set(i, false);
                            }
                            isChecked1.set(position, true);
                            checkServiceValue = sectionList.get(position).getValue();
                            serviceChargeAdapter.notifyDataSetChanged();
                        }
                    }
                });
                rv_money.setAdapter(serviceChargeAdapter);
            }
        }


        // The belong list is shown in both modes, but its choice is optional: confirm never checks
        // checkBelongValue.
        RecyclerView rv_belong = (RecyclerView) contentView.findViewById(R.id.rv_belong);
        // posList starts empty and is replaced by a service-fee response that carries one. Unlike
        // sectionList, it is not null-checked here. This list is emptied each time the popup is
        // built and on cancel.
        for (int i = 0; i < posList.size(); i++) {
            isChecked.add(false);
        }
        rv_belong.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        BelongToAdapter belongToAdapter = new BelongToAdapter(getActivity(), posList, isChecked);
        belongToAdapter.setOnItemClickListener(new BelongToAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);
                // Same single-choice rule as the section list, applied to the belong flags and
                // checkBelongValue.
                if (!radioButton.isChecked()) {
                    for (int i = 0; i < isChecked.size(); i++) {
                        isChecked.set(i, false);
                    }
                    isChecked.set(position, true);
                    checkBelongValue = posList.get(position).getValue();
                    belongToAdapter.notifyDataSetChanged();
                }
            }
        });
        rv_belong.setAdapter(belongToAdapter);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus lets the price field in the popup receive keyboard input; with a background
        // drawable set and outside touch enabled, a tap outside the popup dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Every dismissal, including an outside tap or back press, brings the window back to full
        // opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });


        EditText tv_price = (EditText) contentView.findViewById(R.id.tv_price);
        // Shows the allowed range as the hint, for example "5 - 20".
        tv_price.setHint(minServiceMoney + " - " + maxServiceMoney);
        contentView.findViewById(R.id.tv_pop_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (section != null && section.equals("0")) {
                    //自定义
                    tvPrice = (EditText) contentView.findViewById(R.id.tv_price);
                    String price = tvPrice.getText().toString();
                    checkServiceValue = tvPrice.getText().toString();
                    if (!TextUtils.equals("", price)) {
                        // Both bounds are inclusive and compared as ints. Example: with min "5"
                        // and max "20", "20" is accepted and "21" is rejected and cleared. A
                        // price, min or max that is not an integer counts as out of range.
                        boolean inRange;
                        try {
                            inRange = Integer.parseInt(price) >= Integer.parseInt(minServiceMoney) && Integer.parseInt(price) <= Integer.parseInt(maxServiceMoney);
                        } catch (NumberFormatException e) {
                            inRange = false;
                        }
                        if (inRange) {
                            // Opacity is restored before the request, then the popup is dismissed;
                            // an out-of-range price keeps the popup open with the field cleared.
                            setBackgroundAlpha(1.0f);
                            request();
                            popupWindow.dismiss();
                        } else {
                            //请输入正确的服务费
                            AppToast.showShortText(getActivity(), "请输入正确的服务费");
                            tvPrice.setText("");
                        }
                    } else {
                        //请输入服务费
                        AppToast.showShortText(getActivity(), "请输入服务费");
                    }
                } else {
                    //区间
                    int count = 0;
                    for (int i = 0; i < isChecked1.size(); i++) {
                        if (isChecked1.get(i)) {
                            request();
                            popupWindow.dismiss();
                            isChecked1.clear();
                        } else {
                            count++;
                        }
                    }
                    // The toast appears only when flags exist and none is checked; with an empty
                    // or null section list, confirm does nothing.
                    if (count == isChecked1.size() && isChecked1.size() != 0) {
                        //请选择服务费
                        AppToast.showShortText(getActivity(), "请选择服务费");
                    }
                }


            }
        });
        contentView.findViewById(R.id.tv_pop_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the popup and empties the belong flags; the section flags stay
                // until the next showPopwindow clears them.
                popupWindow.dismiss();
                setBackgroundAlpha(1.0f);

                isChecked.clear();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window; this needs the fragment to be
        // attached, since getActivity() is used directly.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 终端划拨
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            if (result == null) {
                return "1";
            }
            return "0";
        }

        @Override
        protected void handleResult() {
            // An empty reply or a null parse shows nothing; a parsed reply always toasts its
            // message, whatever its return code.
            if (result != null && !"".equals(result)) {
                BaseDTO baseDTO = MyGson.fromJson(getActivity(), result,
                        BaseDTO.class);
                if (baseDTO != null) {
                    if (baseDTO.getRetCode() == 0) {
                        AppToast.showLongText(getActivity(),baseDTO.getRetMessage());
                    } else {
                        AppToast.showLongText(getActivity(),baseDTO.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * 服务费 最大最小
     * 起始sn
     */
    public class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent2(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            // Same POST as NetContent; result holds the raw body for handleResult.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            if (result == null) {
                return "1";
            }
            return "0";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    if (result != null && !"".equals(result)) {
                        TerminalServiceMoneyMaxMinDTO baseDTO = MyGson.fromJson(getActivity(), result,
                                TerminalServiceMoneyMaxMinDTO.class);
                        if (baseDTO != null) {
                            // The minimum is updated only together with a present maximum, so the
                            // two bounds come from the same reply.
                            if (baseDTO.getMaxValue() != null) {
                                maxServiceMoney = baseDTO.getMaxValue();
                                minServiceMoney = baseDTO.getMinValue();
                            }
                            // Each value is replaced only when the reply carries it, so values
                            // from an earlier reply stay in use when a field is missing.
                            if (baseDTO.getSection() != null) {
                                section = baseDTO.getSection();
                            }
                            if (baseDTO.getPosList() != null) {
                                posList = baseDTO.getPosList();
                            }
                            if (baseDTO.getSectionList() != null) {
                                sectionList = baseDTO.getSectionList();
                            }
                            // The popup opens only while the fragment is still attached, because
                            // building it needs the activity.
                            if (getActivity() != null) {
                                initDialog();
                            }
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        StartSnDTO baseDTO = MyGson.fromJson(getActivity(), result,
                                StartSnDTO.class);
                        if (baseDTO != null) {
                            if (baseDTO.getRetCode() == 0) {
                                // A success reply fills start_sn with the default SN or empties it
                                // when none is given; a failed reply only shows its message and
                                // leaves the field as it was.
                                if (baseDTO.getDefaultStartSN() != null && !"".equals(baseDTO.getDefaultStartSN())) {
                                    start_sn.setText(baseDTO.getDefaultStartSN());
                                } else {
                                    start_sn.setText("");
                                }
                            } else {
                                AppToast.showLongText(getActivity(),baseDTO.getRetMessage());
                            }
                        }
                    }
                    break;
            }


        }
    }
}
