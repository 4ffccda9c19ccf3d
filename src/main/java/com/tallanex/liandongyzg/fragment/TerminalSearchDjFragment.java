/*
 * Searches the agent's unused terminal serial numbers and lists them page by page, filtered by
 * device type, model name and the SN typed or scanned into the edit box. Requests start from four
 * places: pull-to-refresh, load-more, the search button, and setPosType. Each caller first sets
 * the shared searchType and pageNum fields. handleResult reads those fields to decide whether a
 * page replaces or extends showList and whether pageNum must roll back. Scanning opens a capture
 * screen through the host activity; setSearchSN only fills the box, without searching.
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
import com.tallanex.liandongyzg.adapter.TerminalSearchDjAdapter;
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

public class TerminalSearchDjFragment extends Fragment {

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
    private TerminalSearchDjAdapter terminalSearchDjAdapter;
    //数据集合
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    /**
     * Rows accumulated across all loaded pages and shown in the RecyclerView, while list holds
     * only the most recent page.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;

    /**
     * One-based page index. It goes up on load-more and back down when that page fails or comes
     * back empty, so the next load-more retries the same page.
     */
    private int pageNum = 1;
    private View view;
    //0代表首次搜索,1代表点击加载更多
    private int searchType = 0;
    /**
     * These defaults apply until setPosType replaces them. rateType is never sent to the server;
     * it only goes to the adapter.
     */
    private String posType = "0";
    private String terminalModeName = "ET1";
    private String rateType = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_terminal_search_dj_fragment, container, false);
        // 初始化注解绑定控件
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initRefresh();
        return view;
    }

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
                default:
                    break;
            }
        }
    };

    /**
     * 列表布局刷新初始化
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        // The header creator is set through a static method, so it applies to every
        // SmartRefreshLayout created after this, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);
            }

        });

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh restarts at page 1 and clears the SN text first, so it lists every
                // terminal of the current type whatever was searched before.
                pageNum = 1;
                searchType = 0;
                sn_edit.setText("");
                request();

            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                searchType = 1;
                // searchType is set before the page moves, because handleResult relies on
                // searchType 1 to append and to undo this increment.
                pageNum += 1;
                request();
            }
        });
    }

    /**
     * 扫一扫
     */
    @OnClick(R.id.scan)
    public void getSN() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // Started from the host activity, so the scan result with code 11004 arrives in the
        // activity's onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(intent, 11004);
    }

    @OnClick(R.id.search)
    public void searchInfo() {
        // Keeps whatever SN text is in the box and restarts from the first page, replacing the
        // current list.
        searchType = 0;
        pageNum = 1;
        request();
    }

    public void setSearchSN(String sn) {
        // Only writes the text; a search still needs searchInfo or another request.
        sn_edit.setText(sn);
    }


    /**
     * 设备类型查询列表
     */
    public void setPosType(String posType, String terminalModeName, String rateType) {
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        this.rateType = rateType;
        // Changing the filter always restarts at page 1 and requests immediately.
        searchType = 0;
        pageNum = 1;
        request();
    }

    public void request() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        // Fixed page size of 20; pageNum goes out as a decimal string, for example "3" on the
        // second load-more.
        map.put("pageSize", "20");
        map.put("pageNum", pageNum + "");
        map.put("queryPosType", posType);
        map.put("querySN", sn_edit.getText().toString());
        map.put("methodType", "2");
        map.put("terminalModeName", terminalModeName);
        String json = MyGson.toJson(map);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", json);
        // Type 0 is the only type handleResult acts on.
        new NetContent(mHandler, 0, param).execute("CloudTerminalServiceAction/selectUnusedSN.action");
    }

    /**
     * @Description 请求网络，获取数据，异步实现
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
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
            if (type == 0) {
                // Ends whichever indicator matches the request: searchType 0 (refresh, search
                // button, setPosType) calls finishRefresh, and searchType 1 calls finishLoadMore.
                if (searchType == 0) {
                    smart_refresh_layout.finishRefresh();
                } else {
                    smart_refresh_layout.finishLoadMore();
                }
                if (result != null && !"".equals(result)) {
                    SelectSettingSNDTO dto = MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                    // An empty terminalModeName is treated like a missing response.
                    if (dto != null && !TextUtils.equals("", terminalModeName)) {
                        if (dto.getRetCode() == 0) {
                            list = dto.getPmsPosInfoList();
                            //说明点击过加载更多
                            if (searchType == 1) {
                                // Append path. With 20 rows shown, a second page of 15 makes 35.
                                // If page 3 returns empty, pageNum drops back from 3 to 2.
                                if (list != null && list.size() > 0) {
                                    showList.addAll(list);
                                } else {
                                    pageNum -= 1;
                                }
                            } else {
                                // Replace path: a first search clears old rows even when the new
                                // page is empty, which then shows the empty view.
                                showList.clear();
                                if (list != null && list.size() > 0) {
                                    showList.addAll(list);
                                }
                            }
                            if (showList.size() > 0) {
                                rl_empty.setVisibility(View.GONE);
                                if (terminalSearchDjAdapter != null) {
                                    // Every successful reply installs a new adapter over the whole
                                    // showList, using the rateType current at that moment.
                                    terminalSearchDjAdapter = new TerminalSearchDjAdapter(getActivity(), showList, rateType);
                                    listView.setAdapter(terminalSearchDjAdapter);
                                } else {
                                    terminalSearchDjAdapter = new TerminalSearchDjAdapter(getActivity(), showList, rateType);
                                    listView.setAdapter(terminalSearchDjAdapter);
                                }
                                listView.setVisibility(View.VISIBLE);

                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {
                            // On a server error, load-more only undoes the page increment and
                            // keeps the shown rows. A first search hides the list and shows the
                            // empty view. Both then toast the server message.
                            if (searchType == 1) {
                                pageNum -= 1;
                            } else {
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                            AppToast.showLongText(getActivity(), dto.getRetMessage());
                        }
                    } else {
                        // Same rollback or empty-view handling as a server error, but without a
                        // message.
                        if (searchType == 1) {
                            pageNum -= 1;
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // No body at all: load-more rolls back the page, while a first search shows
                    // the empty view and leaves the list's visibility as it was.
                    if (searchType == 1) {
                        pageNum -= 1;
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
