/*
 * Lets the user move a range of terminals, identified by serial numbers, to a chosen receiver,
 * either outward (typeOperation "1") or back (typeOperation "2"). On creation the views are bound,
 * the listeners are wired and the list of POS types is fetched. That reply fills a horizontal
 * selector, picks the first type and then fetches the default start SN for that type and
 * direction. The range is a start SN plus either an end SN or a quantity, and the listeners keep
 * those two exclusive by clearing one when the other is set. Submitting validates the form and
 * posts it through NetContent, and a successful reply refreshes the start SN; NetContent2 handles
 * only start-SN replies, and mHandler shows and hides the progress dialog.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.ChoiceServiceProviderActivity;
import com.tallanex.liandongyzg.adapter.POSTypeGridViewAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectiveTransferPosTypeDTO;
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
 * Holds the form state in fields that request() reads at submit time, so any path that edits the
 * form must also keep choiceNumber, id, typeOperation and posType in step.
 */
public class IntervalAllocationFragment extends Fragment {
    @BindView(R.id.end_sn)
    EditText end_sn;

    @BindView(R.id.edit_number)
    EditText edit_number;
    TextView submit_button;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.ten_text)
    TextView ten_text;
    @BindView(R.id.fifty_text)
    TextView fifty_text;
    @BindView(R.id.one_hundred_text)
    TextView one_hundred_text;
    @BindView(R.id.two_hundred_text)
    TextView two_hundred_text;
    @BindView(R.id.provider_name)
    TextView provider_name;
    @BindView(R.id.radio_group1)
    RadioGroup radio_group1;
    @BindView(R.id.start_sn)
    EditText start_sn;


    private POSTypeGridViewAdapter adapter;
    /**
     * Quantity sent as numberOperation; "0" or empty means no quantity was chosen, and submit
     * treats it as absent. The preset buttons set it, submit copies edit_number into it, and
     * cleanChoice resets it.
     */
    private String choiceNumber = "0";
    /**
     * Receiver id sent as receiveAgentnumber; setProvider sets it, and it is blanked together with
     * provider_name whenever the direction radio changes.
     */
    private String id;
    private String name;
    /**
     * POS types from the last successful list reply; index i matches isChecked.get(i) and the
     * adapter's positions.
     */
    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> typeList;
    private View view;
    /**
     * Transfer direction, "1" or "2", mirrored from radio_group1 and sent both to the server and
     * to the provider picker.
     */
    private String typeOperation="1";
    /**
     * Field that last gained focus: 0 none yet, 1 edit_number, 2 end_sn, 3 start_sn. The layout
     * listeners use it to decide whose edit has just finished.
     */
    private int type = 0;
    /**
     * Code of the selected POS type, sent as queryPosType; it starts empty and is set to the first
     * type's code when the type list arrives.
     */
    private String posType="";
    /**
     * Lets initRadioButton preselect index 0 only on its first run.
     */
    private boolean isFirst = true;
    /**
     * Selection flags parallel to typeList, from which the adapter draws its radio buttons; after
     * a click exactly one flag is true.
     */
    private List<Boolean> isChecked=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before init(), because init() registers listeners on the bound
        // views; requestPosType comes last because its reply fills gridView.
        view = inflater.inflate(R.layout.layout_interval_allocation_fragment, container, false);
        ButterKnife.bind(this,view);
        init();
        requestPosType();
        return view;
    }

    /**
     * Wires the focus, keyboard and radio listeners and the submit validation; it relies on the
     * ButterKnife-bound views and on the inflated view field.
     */
    public void init() {
        // Focusing the custom quantity field highlights it and records type 1, so the keyboard
        // listener below knows a quantity was being typed.
        edit_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 1;

                    edit_number.setHint("");
                    changeNumberBg(R.id.edit_number);
                }
            }
        });

        // When the soft keyboard closes after editing the number, clear the end SN
        edit_number.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // r receives the visible window area, and subtracting its bottom from the
                        // root view's height gives the pixels covered at the bottom. Example: a
                        // root height of 1920 with r.bottom 1920 gives 0 and passes the <= 200
                        // test; r.bottom 1100 gives 820 and fails it. onGlobalLayout runs on every
                        // layout pass, so while type stays 1 and start_sn is filled, end_sn is
                        // emptied on each pass whose gap is at most 200, not just once.
                        Rect r = new Rect();
                        edit_number.getWindowVisibleDisplayFrame(r);
                        int screenHeight = edit_number.getRootView()
                                .getHeight();
                        int heightDifference = screenHeight - r.bottom;

                        if (heightDifference <= 200 && type == 1) {
                            if (!"".equals(start_sn.getText().toString())) {
                                String startSnText = start_sn.getText()
                                        .toString();
                                String numberText = edit_number.getText().toString();
                                // Emptying end_sn leaves the quantity as the only end bound of the
                                // range.
                                end_sn.setText("");
                            }
                        }
                    }
                });

        // Focusing end_sn only records type 2; unlike edit_number, it does not change the quantity
        // highlight here.
        end_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 2;
                }
            }
        });

        // When the soft keyboard closes after editing the end SN, reset the quantity choice
        end_sn.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        end_sn.getWindowVisibleDisplayFrame(r);
                        int screenHeight = end_sn.getRootView()
                                .getHeight();
                        int heightDifference = screenHeight - r.bottom;

                        // Acts when the covered height is small and end_sn was the last focused
                        // field. With both start and end SN filled, cleanChoice drops any
                        // quantity, so the request carries numberOperation "0" alongside the end
                        // SN.
                        if (heightDifference <= 200 && type == 2) {
                            if (!"".equals(start_sn.getText().toString())) {
                                String startSnText = start_sn.getText()
                                        .toString();
                                String endSnText = end_sn.getText().toString();
                                if (!"".equals(endSnText)) {
                                    cleanChoice();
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

        start_sn.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        start_sn.getWindowVisibleDisplayFrame(r);
                        int screenHeight = start_sn.getRootView()
                                .getHeight();
                        int heightDifference = screenHeight - r.bottom;

                        if (heightDifference <= 200) {
                            if (type == 3) {
                            }
                        }
                    }
                });

        // Switching direction invalidates the chosen receiver, so provider_name and id are
        // blanked, and submit then refuses until a new provider is picked. The start SN is
        // refetched for the new direction with the current posType.
        radio_group1
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radio_button1:
                                provider_name.setText("");
                                id = "";
                                typeOperation="1";
                                requestStartSN();
                                break;
                            case R.id.radio_button2:
                                provider_name.setText("");
                                id = "";
                                typeOperation="2";
                                requestStartSN();
                                break;
                            default:
                                break;
                        }
                    }
                });

        // The click handler validates in order: provider first, then start SN, then end SN and
        // quantity together.
        submit_button = (TextView) view.findViewById(R.id.submit_button);
        submit_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String endSnText = end_sn.getText().toString();
                // A typed quantity wins over a preset, and choiceNumber keeps its preset value
                // only when edit_number is empty. Example: tap 50 and leave both edit_number and
                // end_sn empty; choiceNumber stays "50", the third check passes and request()
                // sends numberOperation "50".
                if (!"".equals(edit_number.getText().toString())) {
                    choiceNumber = edit_number.getText().toString();
                }

                if ("".equals(provider_name.getText().toString())) {
                    AppToast.showLongText(getActivity(), "请选择渠道");
                } else if ("".equals(start_sn.getText().toString())) {
                    AppToast.showLongText(getActivity(), "终端起始SN号不能为空");
                } else if ("".equals(endSnText)&&("0".equals(choiceNumber)||"".equals(choiceNumber))) {
                    AppToast.showLongText(getActivity(), "终端结束SN号和划拨数量不能同时为空");
                } else {
                    request();
                }
            }
        });

        gridView = (RecyclerView) view.findViewById(R.id.gridView);

    }


    /**
     * Starts the scanner from the host activity with request code 3; setScanResult maps code 3 to
     * start_sn, so the two codes must stay in step.
     */
    @OnClick(R.id.gridView_start_sn_image)
    public void scanStart(){
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 3);
    }

    /**
     * Works like scanStart but uses code 4, which setScanResult routes to end_sn.
     */
    @OnClick(R.id.gridView_end_sn_image)
    public void scanEnd(){
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 4);
    }

    /**
     * Opens the provider picker with request code 1 and the current direction in the "type" extra;
     * setProvider is the method that stores a picked id and name.
     */
    @OnClick(R.id.provider_layout)
    public void choiceLayout(){
        Intent intent = new Intent(getActivity(), ChoiceServiceProviderActivity.class);
        intent.putExtra("type", typeOperation);
        getActivity().startActivityForResult(intent, 1);

    }

    /**
     * Each preset button selects its amount, returns the custom field to its hint and empties
     * end_sn, so a preset quantity and an end SN are never filled together. The handlers for 50,
     * 100 and 200 follow the same steps.
     */
    @OnClick(R.id.ten_text)
    public void tenChange() {
        changeNumberBg(R.id.ten_text);
        choiceNumber = "10";
        edit_number.setText("");
        edit_number.setHint("自定义");
        end_sn.setText("");
    }


    @OnClick(R.id.fifty_text)
    public void fiftyChange() {
        changeNumberBg(R.id.fifty_text);
        choiceNumber = "50";
        edit_number.setText("");
        edit_number.setHint("自定义");
        end_sn.setText("");
    }

    @OnClick(R.id.one_hundred_text)
    public void oneHundredChange() {
        changeNumberBg(R.id.one_hundred_text);
        choiceNumber = "100";
        edit_number.setText("");
        edit_number.setHint("自定义");
        end_sn.setText("");
    }

    @OnClick(R.id.two_hundred_text)
    public void twoHundredChange() {
        changeNumberBg(R.id.two_hundred_text);
        choiceNumber = "200";
        edit_number.setText("");
        edit_number.setHint("自定义");
        end_sn.setText("");
    }


    /**
     * Tapping the custom field highlights it without touching choiceNumber; a typed value takes
     * effect only when submit copies it.
     */
    @OnClick(R.id.edit_number)
    public void editChange() {
        edit_number.setHint("");
        changeNumberBg(R.id.edit_number);
    }


    /**
     * Highlights the control whose view id is passed, with white text on bg_circle_blue, and
     * returns the other four quantity controls to grey text on the unselected background.
     * edit_number's hint colour is set to match its state. Any other id leaves all five controls
     * unchanged.
     */
    public void changeNumberBg(int id) {
        switch (id) {
            case R.id.ten_text:
                ten_text.setTextColor(getResources().getColor(
                        R.color.white));
                ten_text.setBackgroundResource(R.drawable.bg_circle_blue);

                fifty_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                one_hundred_text.setTextColor(getResources()
                        .getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                two_hundred_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                two_hundred_text
                        .setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setHintTextColor(getResources().getColor(
                        R.color.grey_color3));
                break;
            case R.id.fifty_text:
                ten_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                fifty_text.setTextColor(getResources().getColor(
                        R.color.white));
                fifty_text.setBackgroundResource(R.drawable.bg_circle_blue);

                one_hundred_text.setTextColor(getResources()
                        .getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                two_hundred_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                two_hundred_text
                        .setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setHintTextColor(getResources().getColor(
                        R.color.grey_color3));
                break;
            case R.id.one_hundred_text:
                ten_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                fifty_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                one_hundred_text.setTextColor(getResources().getColor(
                        R.color.white));
                one_hundred_text.setBackgroundResource(R.drawable.bg_circle_blue);

                two_hundred_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                two_hundred_text
                        .setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setHintTextColor(getResources().getColor(
                        R.color.grey_color3));
                break;
            case R.id.two_hundred_text:
                ten_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                fifty_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                one_hundred_text.setTextColor(getResources()
                        .getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                two_hundred_text.setTextColor(getResources().getColor(
                        R.color.white));
                two_hundred_text.setBackgroundResource(R.drawable.bg_circle_blue);

                edit_number.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setHintTextColor(getResources().getColor(
                        R.color.grey_color3));
                break;
            case R.id.edit_number:
                ten_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                fifty_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                one_hundred_text.setTextColor(getResources()
                        .getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                two_hundred_text.setTextColor(getResources().getColor(
                        R.color.grey_color3));
                two_hundred_text
                        .setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setTextColor(getResources()
                        .getColor(R.color.white));
                edit_number.setBackgroundResource(R.drawable.bg_circle_blue);

                edit_number.setHintTextColor(getResources().getColor(
                        R.color.white));
                break;

            default:
                break;
        }
    }

    /**
     * Deselects every quantity control, empties edit_number and resets choiceNumber to "0", so
     * no typed quantity overrides choiceNumber at submit.
     */
    private void cleanChoice() {
        ten_text.setTextColor(getResources().getColor(
                R.color.grey_color3));
        ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        fifty_text.setTextColor(getResources().getColor(
                R.color.grey_color3));
        fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        one_hundred_text.setTextColor(getResources()
                .getColor(R.color.grey_color3));
        one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        two_hundred_text.setTextColor(getResources().getColor(
                R.color.grey_color3));
        two_hundred_text
                .setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        edit_number.setTextColor(getResources().getColor(
                R.color.white));
        edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        edit_number.setHintTextColor(getResources().getColor(
                R.color.grey_color3));

        edit_number.setText("");
        // "0" is the value submit treats as no quantity, so after this call a submit with an empty
        // end_sn fails validation.
        choiceNumber = "0";
        edit_number.setHint("自定义");
    }



    /**
     * Builds the POS type selector. One false flag is appended per type, and the first run marks
     * index 0, which matches posType being set to the first code just before the call. Each call
     * appends to isChecked rather than replacing it.
     */
    private void initRadioButton() {
        for (int i=0;i<typeList.size();i++){
            isChecked.add(false);
        }

        if(isFirst){
            isChecked.set(0,true);
            isFirst=false;
        }

        adapter = new POSTypeGridViewAdapter(typeList, isChecked,getActivity());
        // Lays the type rows out horizontally in a single line.
        gridView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(new POSTypeGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the row's radio button so that clicking the already selected type does
                // nothing. Otherwise the flags are reset to a single true at position, the list is
                // redrawn, posType is updated and the default start SN is refetched for the new
                // type.
                RadioButton rb = view.findViewById(R.id.radio_button);
                if (!rb.isChecked()){
                    for (int i = 0; i < isChecked.size(); i++) {
                        isChecked.set(i, false);
                    }
                    isChecked.set(position, true);
                    adapter.notifyDataSetChanged();
                    posType=typeList.get(position).getCode();
                    requestStartSN();
                }
            }
        });

    }

    /**
     * Routes a scanned code by the request code used in scanStart or scanEnd; any other code is
     * ignored.
     */
    public void setScanResult(String scanResult, int requestType) {
        switch (requestType) {
            case 3:
                start_sn.setText(scanResult);
                break;
            case 4:
                // A scanned end SN is handled like a typed one: type 2 is recorded and cleanChoice
                // clears any quantity, so end SN and quantity stay exclusive.
                type = 2;
                end_sn.setText(scanResult);
                cleanChoice();
                break;
            default:
                break;
        }

    }

    /**
     * id becomes receiveAgentnumber in request(); the name only fills provider_name, whose
     * non-empty text is what submit checks.
     */
    public void setProvider(String id,String name) {
        this.id = id;
        provider_name.setText(name);
    }

    /**
     * Sends the transfer. The fields are serialised to JSON and wrapped under the single form key
     * requestData, the same envelope that requestPosType and requestStartSN use. After
     * cleanChoice, numberOperation is "0" next to the end SN; after a preset, endSN is empty.
     */
    public void request(){
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("startSN", start_sn.getText().toString());
        params.put("endSN", end_sn.getText().toString());
        params.put("numberOperation", choiceNumber);
        params.put("receiveAgentnumber", id);
        params.put("typeOperation", typeOperation);
        params.put("remark", "");
        params.put("queryPosType", posType);

        String json = MyGson.toJson(params);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", json);
        // Type 0 selects the transfer branch of NetContent.handleResult.
        new NetContent(mHandler, 0, mParams)
                .execute("cloudTerminalInventorAction/terminalDistribute.action");
    }

    /**
     * Asks for the POS types available to the current user; the reply goes to NetContent type 1,
     * which fills the selector and chains requestStartSN.
     */
    public void requestPosType() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);

        String json = MyGson.toJson(params);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", json);
        new NetContent(mHandler, 1, mParams).execute("cloudTerminalInventorAction/selectPosTypeList.action");
    }

    /**
     * Asks for the default start SN for the current posType and typeOperation, so callers set both
     * fields first. It uses NetContent2, whose handleResult ignores the type passed here.
     */
    public void requestStartSN(){
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("queryPosType", posType);
        params.put("typeOperation", typeOperation);

        String json = MyGson.toJson(params);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", json);
        new NetContent2(mHandler, 1, mParams).execute("cloudTerminalInventorAction/selectStartSN.action");
    }

    /**
     * Runs one POST and reads the raw reply according to type: 0 for a transfer result, 1 for the
     * POS type list. Inside this class, its own type field hides the fragment's focus-tracking
     * type.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type = 0;

        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute(), and the body stored in result is
            // read later in handleResult; the method returns "0" when a response string came back
            // and "1" for null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            if (null != result) {
                return "0";
            }

            return "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    if (result != null && !"".equals(result)) {
                        BaseDTO mSDDTO = MyGson.fromJson(
                                getActivity(),
                                result, BaseDTO.class);
                        if (mSDDTO != null) {
                            if (mSDDTO.getRetCode() == 0) {
                                // On success the toast depends on the direction, and the start SN
                                // is then refetched so the next transfer starts from the server's
                                // new default; if typeOperation is empty, neither happens.
                                if (typeOperation != null && !"".equals(typeOperation)){
                                    if(typeOperation.equals("1")){
                                        AppToast.showShortText(getActivity(),"下拨成功");
                                    }else if (typeOperation.equals("2")) {
                                        AppToast.showShortText(getActivity(),"回拨成功");
                                    }

                                    requestStartSN();
                                }
                            } else {
                                AppToast.showLongText(getActivity(),
                                        mSDDTO.getRetMessage());
                            }
                        }

                    }
                    break;

                // Stores the types and, when at least one exists, preselects the first code before
                // building the selector, so posType and isChecked agree. A null or empty list
                // leaves the selector unbuilt and posType unchanged.
                case 1:
                    if (result != null && !"".equals(result)) {
                        SelectiveTransferPosTypeDTO dto = MyGson.fromJson(
                                getActivity(),
                                result, SelectiveTransferPosTypeDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                typeList = dto.getPosTypeList();
                                if (typeList != null && typeList.size() > 0) {
                                    posType=typeList.get(0).getCode();
                                    initRadioButton();
                                    requestStartSN();
                                }
                            } else {
                                AppToast.showLongText(getActivity(),
                                        dto.getRetMessage());
                            }
                        }

                    }
                    break;

            }

        }
    }

    /**
     * Handles only the start-SN reply. On success it fills start_sn with the server's default, or
     * clears it when none is given, so no earlier value remains after a type or direction change.
     * A non-zero retCode shows the server message and leaves start_sn as it was.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type = 0;

        public NetContent2(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            if (null != result) {
                return "0";
            }

            return "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                StartSnDTO dto = MyGson.fromJson(
                        getActivity(),
                        result, StartSnDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        if (dto.getDefaultStartSN() != null && !"".equals(dto.getDefaultStartSN())){
                            start_sn.setText(dto.getDefaultStartSN());
                        }else {
                            start_sn.setText("");
                        }
                    } else {
                        AppToast.showLongText(getActivity(),
                                dto.getRetMessage());
                    }
                }

            }

        }
    }


    /**
     * Receives the progress and text messages keyed by msg.what. Showing the dialog and the text
     * are skipped when the fragment has no activity, while dismiss runs unconditionally.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (getActivity() != null)
                        HProgress.show(getActivity(), null);
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private String getEndSn(String startSn, String number) {
        if (startSn != null && startSn.length() > 14) {
            String snFront = startSn
                    .substring(0, startSn.length() - 14);
            String snBack = startSn
                    .substring(startSn.length() - 14);

            String endSn = "";

            Long startSnBack = Long.parseLong(snBack);
            Long endNumber = Long.parseLong(number);
            endSn = (startSnBack + endNumber - 1) + "";
            if (endSn.length() < 14) {
                for (int i = endSn.length(); i < 14; i++) {
                    endSn = "0" + endSn;
                }
            }
            return snFront + endSn;

        } else {
            end_sn.setText("");
            return "";
        }
    }

    private long getNumber(String startSn, String endSn) {
        if (startSn != null && startSn.length() > 14 && endSn != null
                && endSn.length() > 14) {
            String startSnBack = startSn
                    .substring(startSn.length() - 14);
            String endSnBack = endSn.substring(startSn.length() - 14);
            long startNumber = Long.parseLong(startSnBack);
            long endNumber = Long.parseLong(endSnBack);

            if (endNumber >= startNumber) {
                return (endNumber - startNumber) + 1;
            }

        }
        return 0;
    }



}
