/*
 * Lets the agent pick terminal serial numbers from their own stock and submit them as a transfer
 * ("1") or a return ("2") to a chosen receiving agent. onCreateView wires the views, sets up
 * pull-to-refresh, and asks for the POS type list. A good type response builds the horizontal type
 * selector and loads the first SN page for the first type. Pages collect in showList, with
 * isSNChecked as a parallel flag list and snList holding the picked SNs. Every request goes
 * through NetContent, whose type code (0 SN page, 1 type list, 2 submit) picks the branch in
 * handleResult; pageNum, searchType, posType and typeOperation are shared by all of them.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.ChoiceServiceProviderActivity;
import com.tallanex.liandongyzg.adapter.POSTypeGridViewAdapter;
import com.tallanex.liandongyzg.adapter.SelectiveTransferPOSAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectiveTransferPosTypeDTO;
import com.tallanex.liandongyzg.jsondto.SelectiveTransferSNDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectiveTransferFragment extends Fragment {

    private CheckBox choice_radio_button;
    private TextView provider_name, choice_text, total_number, submit, number_title;
    private RelativeLayout choice_layout, rl_empty;
    private RecyclerView gridView;
    /**
     * POS types from the server; entry i matches isChecked.get(i) and the grid adapter's row i.
     */
    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> typeList;
    /**
     * One flag per typeList entry for the type selector; click handling keeps exactly one true.
     */
    private List<Boolean> isChecked = new ArrayList<>();
    private POSTypeGridViewAdapter adapter;
    /**
     * Parallel to showList: index i is the checked state of showList.get(i). snAdapter reads this
     * same list, so it must always have the same length as showList.
     */
    private List<Boolean> isSNChecked = new ArrayList<>();
    /**
     * The most recent page returned by the server, before it is merged into showList.
     */
    private List<String> list;
    /**
     * Every SN loaded so far across pages. snAdapter holds this list, so it is cleared and
     * refilled in place, never reassigned.
     */
    private List<String> showList;
    /**
     * SNs the user has picked, sent as-is in the submit request.
     */
    private List<String> snList = new ArrayList<>();
    /**
     * 0 means a first-page load that replaces showList and ends the refresh animation; 1 means
     * load-more that appends and ends the load-more animation.
     */
    private int searchType = 0;
    private int pageSize = 50;
    /**
     * 1-based page; load-more raises it first and handleResult lowers it again when that page
     * fails.
     */
    private int pageNum = 1;
    private ListView listView;
    private SelectiveTransferPOSAdapter snAdapter;
    /**
     * Receiving agent number from setProvider, sent as receiveAgentnumber; cleared when the mode
     * changes.
     */
    private String id;
    /**
     * Number of picked SNs, sent as numberOperation; click handlers reset it to snList.size()
     * after each change.
     */
    private int number = 0;
    /**
     * Code of the selected POS type; it stays empty until the type list arrives, then refresh,
     * load-more and submit all reuse it.
     */
    private String posType = "";
    private SmartRefreshLayout smart_refresh_layout;
    /**
     * "1" selects transfer and "2" selects return. It picks the title text and is sent with the
     * provider chooser, the SN query and the submit.
     */
    private String typeOperation = "1";
    private boolean isFirst = true;
    private RadioGroup radio_group1;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because init looks up every child view from it.
        view = inflater.inflate(R.layout.layout_selective_transfer_fragment, container, false);
        // init must run first: initRefresh uses smart_refresh_layout found there. requestStartSn
        // starts the type-list, then SN-page, request chain.
        init();
        initRefresh();
        requestStartSn();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Gets dialog and toast messages posted by NetAsyncTask. getActivity() is checked because the
     * fragment may be detached when a message arrives.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
            }
        }
    };

    private void init() {
        choice_radio_button = view.findViewById(R.id.choice_radio_button);
        // Select-all toggle: both isSNChecked and snList are rebuilt from showList. With 3 rows
        // loaded, turning it on gives 3 true flags, 3 SNs and a count of 3; turning it off leaves
        // 3 false flags and an empty snList.
        choice_radio_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle direction comes from the isChoiceAll field, not from the checkbox
                // state.
                if (isChoiceAll) {
                    isChoiceAll = false;
                    isSNChecked.clear();
                    snList.clear();
                    for (int i = 0; i < showList.size(); i++) {
                        isSNChecked.add(false);
                        snAdapter.notifyDataSetChanged();
                    }
                    choice_text.setText(",已选" + "0" + "台");
                } else {
                    isChoiceAll = true;
                    isSNChecked.clear();
                    snList.clear();
                    for (int i = 0; i < showList.size(); i++) {
                        isSNChecked.add(true);
                        snList.add(showList.get(i));
                        snAdapter.notifyDataSetChanged();
                    }
                    choice_text.setText(",已选" + showList.size() + "台");
                }
                number = snList.size();
            }
        });
        provider_name = view.findViewById(R.id.provider_name);
        choice_layout = view.findViewById(R.id.choice_layout);
        gridView = view.findViewById(R.id.gridView);
        listView = view.findViewById(R.id.listView);
        rl_empty = view.findViewById(R.id.rl_empty);
        choice_text = view.findViewById(R.id.choice_text);
        total_number = view.findViewById(R.id.total_number);
        number_title = view.findViewById(R.id.number_title);
        smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);

        radio_group1 = view.findViewById(R.id.radio_group1);
        submit = view.findViewById(R.id.submit);
        // Submits only after isRequest confirms that a provider and at least one SN are chosen.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRequest()) {
                    request();
                }
            }
        });

        // A mode change clears the provider and counter and reloads page 1 of the current type.
        // snList is emptied only when that page comes back, in handleResult's first-page branch.
        radio_group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button1:
                        provider_name.setText("");
                        id = "";
                        number = 0;
                        typeOperation = "1";
                        number_title.setText("请选择需要划拨的终端SN号");
                        choice_text.setText(",已选" + number + "台");
                        pageNum = 1;
                        searchType = 0;
                        requestInfo(posType);
                        break;
                    case R.id.radio_button2:
                        provider_name.setText("");
                        id = "";
                        number = 0;
                        typeOperation = "2";
                        number_title.setText("请选择需要回拨的终端SN号");
                        choice_text.setText(",已选" + number + "台");
                        pageNum = 1;
                        searchType = 0;
                        requestInfo(posType);
                        break;
                }
            }
        });
        // Opens the provider chooser with the current mode. The request code goes through the host
        // activity's startActivityForResult, so the result reaches the activity, not this
        // fragment.
        choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChoiceServiceProviderActivity.class);
                intent.putExtra("type", typeOperation);
                getActivity().startActivityForResult(intent, 2);
            }
        });

        // Toggles one SN row. The current state is read from the row's radio button, then
        // isSNChecked and snList are updated to match.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RadioButton choice_radio_button = view.findViewById(R.id.radio_button);
                if (choice_radio_button.isChecked()) {
                    isSNChecked.set(position, false);
                    snAdapter.notifyDataSetChanged();
                    // Removes the first snList entry equal to this row's SN.
                    for (int i = 0; i < snList.size(); i++) {
                        if (showList.get(position).equals(snList.get(i))) {
                            snList.remove(i);
                            break;
                        }
                    }
                    isChoiceAll = false;
                    SelectiveTransferFragment.this.choice_radio_button.setChecked(false);
                } else {
                    isSNChecked.set(position, true);
                    snList.add(showList.get(position));
                    int num = 0;
                    // Counts the true flags. If every loaded row is now checked, select-all turns
                    // on: with 2 rows and the first already checked, clicking the second gives num
                    // 2 == size 2.
                    for (int i = 0; i < isSNChecked.size(); i++) {
                        if (isSNChecked.get(i)) {
                            num++;
                        }
                    }
                    if (num == isSNChecked.size()) {
                        isChoiceAll = true;
                        SelectiveTransferFragment.this.choice_radio_button.setChecked(true);
                    }
                    snAdapter.notifyDataSetChanged();
                }
                number = snList.size();
                // Rewrites the title for the mode and shows the new count.
                if (typeOperation != null && !"".equals(typeOperation)) {
                    if (typeOperation.equals("1")) {
                        number_title.setText("请选择需要划拨的终端SN号");
                    } else {
                        number_title.setText("请选择需要回拨的终端SN号");
                    }
                    choice_text.setText(",已选" + number + "台");
                }
            }
        });
    }

    /**
     * showList is created here so the adapter and the click handlers have a list before the first
     * response arrives.
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        // The default header creator is set on the SmartRefreshLayout class, so it applies to
        // every refresh layout created after this call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        // Pull-to-refresh resets to page 1 in replace mode and clears the select-all state. The
        // response then clears snList.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                pageNum = 1;
                searchType = 0;
                number = 0;
                if (typeOperation != null && !"".equals(typeOperation)) {
                    if (typeOperation.equals("1")) {
                        number_title.setText("请选择需要划拨的终端SN号");
                    } else {
                        number_title.setText("请选择需要回拨的终端SN号");
                    }
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                    choice_text.setText(",已选" + 0 + "台");
                }
                requestInfo(posType);
            }
        });
        // Load-more asks for the next page in append mode. handleResult lowers pageNum again if
        // that page cannot be used.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchType = 1;
                pageNum++;
                requestInfo(posType);
            }
        });
    }

    /**
     * Runs after a non-empty type list arrives. The caller checks that typeList is non-empty,
     * which set(0) needs, and the first type starts out selected.
     */
    private void initRadioButton() {
        for (int i = 0; i < typeList.size(); i++) {
            isChecked.add(false);
        }
        isChecked.set(0, true);
        isFirst = false;
        adapter = new POSTypeGridViewAdapter(typeList, isChecked, getActivity());
        gridView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(new POSTypeGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RadioButton choice_radio_button = view.findViewById(R.id.radio_button);
                // A click on the type that is already selected does nothing. Otherwise the
                // selection is dropped and page 1 of the new type is requested.
                if (!choice_radio_button.isChecked()) {
                    snList.clear();
                    number = 0;
                    SelectiveTransferFragment.this.choice_radio_button.setChecked(false);
                    if (typeOperation != null && !"".equals(typeOperation)) {
                        if (typeOperation.equals("1")) {
                            number_title.setText("请选择需要划拨的终端SN号");
                        } else {
                            number_title.setText("请选择需要回拨的终端SN号");
                        }
                        choice_text.setText(",已选" + 0 + "台");
                    }
                    // posType changes before the request so that later refreshes, load-mores and
                    // submits use the new type.
                    posType = typeList.get(position).getCode();
                    pageNum = 1;
                    searchType = 0;
                    requestInfo(typeList.get(position).getCode());
                    // The request runs in the background, so moving the highlight after starting
                    // it still updates the grid before the response arrives.
                    for (int i = 0; i < isChecked.size(); i++) {
                        isChecked.set(i, false);
                    }
                    isChecked.set(position, true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Stores the receiving agent and shows its name. isRequest tests the shown name, not id, so
     * this must be called before submit can pass.
     */
    public void setProvider(String id, String name) {
        this.id = id;
        provider_name.setText(name);
    }

    /**
     * Whether every loaded SN is selected; the select-all checkbox and the row and response
     * handlers keep it in sync.
     */
    private Boolean isChoiceAll = false;//是否全选

    /**
     * Asks for the POS type list. The parameters are turned into JSON and wrapped under
     * requestData, as in every request here; type 1 sends the reply to the type-list branch.
     */
    public void requestStartSn() {
        Map<String, String> maps = new HashMap<>();
        maps.put("agentNumber", InitApplication.userNumber);
        String postData = MyGson.toJson(maps);
        Map<String, String> mapPostData = new HashMap<>();
        mapPostData.put("requestData", postData);
        new NetContent(mHandler, 1, mapPostData).execute("cloudTerminalInventorAction/selectPosTypeList.action");
    }

    /**
     * Asks for one SN page of the given type in the current mode, for example pageSize 50 with
     * pageNum 2. Type 0 sends the reply to the SN-page branch.
     */
    public void requestInfo(String queryPosType1) {
        Map<String, String> maps = new HashMap<>();
        maps.put("agentNumber", InitApplication.userNumber);
        maps.put("pageSize", "" + pageSize);
        maps.put("pageNum", "" + pageNum);
        maps.put("typeOperation", typeOperation);
        maps.put("queryPosType", queryPosType1);
        String postData = MyGson.toJson(maps);
        Map<String, String> mapPostData = new HashMap<>();
        mapPostData.put("requestData", postData);
        new NetContent(mHandler, 0, mapPostData).execute("cloudTerminalInventorAction/selectUnusedSN.action");
    }

    /**
     * Shows a short toast and returns false for the first missing input: the provider name first,
     * then the SN selection.
     */
    public boolean isRequest() {
        if (provider_name.getText().toString().equals("")) {
            AppToast.showShortText(getActivity(), "请选择渠道");
            return false;
        }
        if (snList.size() == 0) {
            AppToast.showShortText(getActivity(), "请选择划拨的机器");
            return false;
        }
        return true;
    }

    /**
     * Submits the picked SNs. snList goes in as a JSON array, number as a string, and the remark
     * is sent empty.
     */
    public void request() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("agentNumber", InitApplication.userNumber);
        maps.put("numberOperation", number + "");
        maps.put("receiveAgentnumber", id);
        maps.put("typeOperation", typeOperation);
        maps.put("remark", "");
        maps.put("queryPosType", posType);
        maps.put("snList", snList);
        String postData = MyGson.toJson(maps);
        Map<String, String> mapPostData = new HashMap<>();
        mapPostData.put("requestData", postData);
        new NetContent(mHandler, 2, mapPostData).execute("cloudTerminalInventorAction/terminalSelfDistribute.action");
    }

    /**
     * One task per request. The background step saves the response body in result, and
     * handleResult chooses its branch by the type code given in the constructor.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path passed to execute. The returned "0" or "1" only marks
            // whether a body came back; handleResult reads result directly.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }

        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0://获取库存列表
                    // Stops whichever indicator is running: refresh for a first page, load-more
                    // for a later page.
                    if (searchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        SelectiveTransferSNDTO dto = MyGson.fromJson(getActivity(), result, SelectiveTransferSNDTO.class);
                        // An unparsable body on load-more lowers pageNum so the same page is asked
                        // for again next time.
                        if (dto == null) {
                            if (searchType == 1) {
                                pageNum--;
                            }
                            break;
                        }
                        if (dto.getRetCode() == 0) {
                            list = dto.getSearchPosList();

                            // Append path: false flags are added first so isSNChecked and showList
                            // stay the same length. With 50 rows loaded and a page of 20, both
                            // become 70, and select-all turns off because of the new unchecked
                            // rows.
                            if (searchType == 1) {
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        isSNChecked.add(false);
                                    }

                                    showList.addAll(list);
                                    isChoiceAll = false;
                                    choice_radio_button.setChecked(false);
                                }
                            } else {
                                // Replace path: showList, the flags and snList are cleared before
                                // the new page is copied in.
                                showList.clear();
                                isSNChecked.clear();
                                snList.clear();
                                isChoiceAll = false;
                                choice_radio_button.setChecked(false);
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        isSNChecked.add(false);
                                    }

                                    showList.addAll(list);
                                }
                            }
                            // The adapter is built once around showList and isSNChecked and later
                            // only notified, which is why both lists are changed in place.
                            if (showList.size() > 0) {
                                // The total counts every row loaded across pages, not just the
                                // last page.
                                total_number.setText("当前页共" + showList.size() + "台");
                                rl_empty.setVisibility(View.GONE);
                                if (snAdapter != null) {
                                    snAdapter.notifyDataSetChanged();
                                } else {
                                    snAdapter = new SelectiveTransferPOSAdapter(showList, isSNChecked, getActivity());
                                    listView.setAdapter(snAdapter);

                                }
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                total_number.setText("当前页共0台");
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-zero retCode shows the server's message; on a first page it
                            // also hides the list behind the empty view.
                            if (searchType == 1) {
                                pageNum--;
                            } else {
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                            AppToast.showLongText(getActivity(), dto.getRetMessage());
                        }
                    } else if (searchType == 1) {
                        pageNum--;
                    }
                    break;
                case 1://查询终端类型
                    if (result != null && !"".equals(result)) {
                        SelectiveTransferPosTypeDTO dto = MyGson.fromJson(getActivity(), result, SelectiveTransferPosTypeDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                // A successful type list builds the selector and loads the first
                                // type's SNs. An empty list leaves the screen without types or
                                // SNs.
                                typeList = dto.getPosTypeList();
                                if (typeList != null && typeList.size() > 0) {
                                    initRadioButton();
                                    posType = typeList.get(0).getCode();
                                    requestInfo(typeList.get(0).getCode());
                                }
                            } else {
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                            }
                        }
                    }
                    break;
                case 2://提交划拨/回拨
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (dto != null) {
                            // A successful submit clears the selection and reloads page 1 of the
                            // same type and mode. The server message is shown on both success and
                            // failure.
                            if (dto.getRetCode() == 0) {
                                if (typeOperation != null && !"".equals(typeOperation)) {
                                    if (typeOperation.equals("1")) {
                                        number_title.setText("请选择需要划拨的终端SN号");
                                    } else {
                                        number_title.setText("请选择需要回拨的终端SN号");
                                    }
                                    choice_text.setText(",已选" + 0 + "台");
                                }
                                number = 0;
                                snList.clear();
                                searchType = 0;
                                pageNum = 1;
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                                requestInfo(posType);
                            } else {
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }
}
