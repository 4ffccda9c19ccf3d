/*
 * Lists unused terminal serial numbers (SNs) that the server returns for the current agent, POS
 * type and model name, one page of 20 at a time, with pull-to-refresh and load-more. The search
 * button, pull-to-refresh, load-more and setPosType each set pageNum and searchType, then call
 * request(). request() sends the parameters as one JSON string through a NetContent task.
 * NetContent.handleResult reads the same two fields to replace or extend showList and to finish
 * the right animation. setSearchSN and setPosType read or write sn_edit, so they need onCreateView
 * to have run.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.TerminalSearchllAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.SelectSettingSNDTO;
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
 * 描述：可选机具查询
 */

public class TerminalSearchllFragment extends Fragment {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.sn_edit)
    EditText sn_edit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.listView)
    RecyclerView listView;

    private View view;
    /**
     * One-based page sent to the server. Load-more raises it first, and a failed reply lowers it
     * back, so after a failed page 4 pageNum is 3 and the next load-more retries 4.
     */
    private int pageNum = 1;
    /**
     * Rows of the most recent successful reply.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    /**
     * All rows currently listed: cleared by a first-page reply and grown by a load-more reply.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;
    private TerminalSearchllAdapter terminalSearchllAdapter;
    /**
     * 0 marks a first-page query and 1 a load-more. handleResult uses it to choose finishRefresh
     * or finishLoadMore, and pageNum rollback or the empty view on failure.
     */
    private int searchType = 0;
    /**
     * Used until setPosType replaces them; an empty terminalModeName makes every reply count as a
     * failure in handleResult.
     */
    private String posType = "0";
    private String terminalModeName = "ET1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_terminal_search_dj_fragment, container, false);
        // Must precede the next lines, because the bound fields stay null until ButterKnife fills
        // them.
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initRefresh();
        return view;
    }

    public void initRefresh() {
        // showList gets a fresh list; the adapter field is left as it is.
        showList = new ArrayList<>();

        // The creator is set through a static method, so this header and its colours become the
        // process-wide default for SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

        // A refresh clears the SN box before requesting, so it always loads page 1 with querySN
        // sent as an empty string.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                pageNum = 1;
                searchType = 0;
                sn_edit.setText("");
                request();

            }
        });
        // pageNum is raised before request(), so with two pages shown the request asks for page
        // "3".
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }

    @OnClick(R.id.scan)
    public void getSN() {
        //二维码扫描
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // Launched from the activity, so the scan result comes back to the host activity with
        // request code 11004; setSearchSN is how the result gets into the box.
        getActivity().startActivityForResult(intent, 11004);
    }

    @OnClick(R.id.search)
    public void searchInfo() {
        //调用后台接口查询可用SN号
        pageNum = 1;
        searchType = 0;
        request();
    }

    public void setSearchSN(String sn) {
        //填入扫描得到的SN码
        sn_edit.setText(sn);
    }

    public void setPosType(String type, String terminalModeName) {
        //设置机具型号
        this.posType = type;
        this.terminalModeName = terminalModeName;
        pageNum = 1;
        searchType = 0;
        request();
    }

    public void request() {
        //调用后台接口查询可用SN号
        Map<String, String> netParams = new HashMap<>();
        netParams.put("agentNumber", InitApplication.userNumber);
        netParams.put("pageSize", 20 + "");
        netParams.put("pageNum", pageNum + "");
        netParams.put("queryPosType", posType);
        // Read at send time, so editing the box between a search and load-more changes the filter
        // for later pages.
        netParams.put("querySN", sn_edit.getText().toString());
        netParams.put("methodType", "2");
        netParams.put("terminalModeName", terminalModeName);//产品型号

        String str = MyGson.toJson(netParams);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", str);
        // Flag 0 is the only task flag that handleResult acts on.
        NetContent task = new NetContent(mHandler, 0, params);
        task.execute("CloudTerminalServiceAction/selectUnusedSN.action");
    }

    /**
     * Performs the POST for one request(). handleNetworkProcess keeps the raw body in result, and
     * handleResult then updates showList and the views.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler handler, int taskFlag, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = taskFlag;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // Posts mParams to the path in urls[0] under ActionOfUrl.JsonAction.POST_URL and
            // returns "1" for no body, "0" otherwise; the body stays in result.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, urls[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {

            if (type == 0) {
                // searchType is read when the reply is handled, and it decides which animation
                // ends.
                if (searchType == 0) {
                    smart_refresh_layout.finishRefresh();
                } else {
                    smart_refresh_layout.finishLoadMore();
                }

                // With a missing or empty body, a load-more rolls back pageNum. A first page shows
                // the empty view but leaves listView's visibility unchanged.
                if (result == null | "".equals(result)) {
                    if (searchType == 1) {
                        pageNum--;
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                } else {

                    SelectSettingSNDTO selectSettingSNDTO = MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                    // An empty terminalModeName counts as a failed reply even when the server
                    // returned a list.
                    if (selectSettingSNDTO == null || TextUtils.equals("", terminalModeName)) {
                        if (searchType == 1) {
                            pageNum--;
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // retCode 0 is success; other values take the rollback or empty-view
                        // branch below and toast the message.
                        if (selectSettingSNDTO.getRetCode() == 0) {
                            list = selectSettingSNDTO.getPmsPosInfoList();
                            // A load-more page is appended; a null or empty page adds nothing, so
                            // the earlier rows stay.
                            if (searchType == 1) {
                                if (list != null && list.size() > 0) {
                                    showList.addAll(list);
                                }
                            } else {
                                // A first-page reply replaces every row, so an empty reply ends in
                                // the empty view.
                                showList.clear();
                                if (list != null && list.size() > 0) {
                                    showList.addAll(list);
                                }
                            }
                            if (showList.size() > 0) {
                                rl_empty.setVisibility(View.GONE);
                                // The adapter is created on the first non-empty result; afterwards
                                // showList changes in place and the adapter is only notified.
                                if (terminalSearchllAdapter != null) {
                                    terminalSearchllAdapter.notifyDataSetChanged();
                                } else {
                                    terminalSearchllAdapter = new TerminalSearchllAdapter(getActivity(), showList);
                                    listView.setAdapter(terminalSearchllAdapter);
                                }
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {
                            if (searchType == 1) {
                                pageNum--;
                            } else {
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                            // A non-zero retCode shows the server's message, on a first page along
                            // with the empty view.
                            AppToast.showLongText(getActivity(), selectSettingSNDTO.getRetMessage());
                        }
                    }
                }
            }

        }


    }

    /**
     * Handles the messages sent to the handler given to each NetContent. It shows the progress
     * dialog only while an activity is attached, dismisses it, or toasts msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
            }
        }
    };


}
