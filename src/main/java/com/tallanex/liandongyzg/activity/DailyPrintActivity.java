/*
 * Shows a paged, two-column grid of notices fetched from the server with notice type "5",
 * supporting pull-to-refresh and load-more. onCreate binds the views, registers the activity with
 * CloseActivity and InitApplication, sets up the grid and the refresh listeners, then requests
 * page 1. request posts the parameters wrapped as JSON through NetContent. Its handleResult ends
 * the refresh or load-more animation, replaces or extends showList, and switches between the grid
 * and the empty view. pageNum and searchType are shared state: the listeners set them before
 * request, and handleResult reads them when the response arrives.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.DailyPrintAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.DailyPrintDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 新增渠道
 * **/
public class DailyPrintActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    /**
     * Created on the first non-empty result; later results only call notifyDataSetChanged on it.
     */
    private DailyPrintAdapter adapter;
    private Context context = this;
    /**
     * The adapter is given this list instance, so results are cleared into or appended to it in
     * place rather than being assigned a new list.
     */
    private List<DailyPrintDTO.InfosDTO> showList = new ArrayList<>();
    /**
     * Holds only the most recent page returned by the server.
     */
    private List<DailyPrintDTO.InfosDTO> listnoticeBeans;
    /**
     * One-based. It is incremented before a load-more and decremented again when that load fails,
     * so the next attempt asks for the same page.
     */
    private int pageNum = 1;
    //0：刷新   1：上啦加载
    private int searchType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_print);
        ButterKnife.bind(this);
        topBarView.setTitle("新增渠道");
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        initRefresh();

        // The first request runs with pageNum 1 and searchType 0, so its result replaces showList.
        request();
    }

    public void initRefresh() {
        // Must run before the adapter exists, because the adapter captures whichever list instance
        // showList holds at that moment.
        showList = new ArrayList<>();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置（优先级最低）
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh restarts at page 1 with searchType 0, so the response replaces
                // everything shown.
                pageNum = 1;
                searchType = 0;
                request();
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves, for example, from page 1 to page 2, and handleResult then
                // appends the results; on failure pageNum goes back to 1.
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }

    public void request() {
        Map<String, String> params = new HashMap<>();
        // The body is one field, requestData, holding the params as a JSON string, for example
        // {"noticeType":"5","pageNum":"1"}.
        params.put("noticeType","5");
        params.put("pageNum", pageNum + "");
        String data = MyGson.toJson(params);
        Map<String, String> paramsAll = new HashMap<>();
        paramsAll.put("requestData",data);
        // Type 1 is the only type handleResult acts on, and mHandler is the handler whose messages
        // drive the progress dialog and toasts.
        new NetContent(mHandler, 1, paramsAll).execute(new String[]{"pmsAppNoticeAction/info.action"});
    }

    /**
     * Handles three message kinds: show the progress dialog, dismiss it, and show a long toast
     * whose text is given by msg.arg1. Any other what value is ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // 显示  ProgressDialog
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    // 隐藏 ProgressDialog
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Performs one POST and applies its response to showList and the views, using the activity's
     * pageNum and searchType as they stand when the response arrives.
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
        protected String handleNetworkProcess(String... args) throws Exception {
            // args[0] is the action path, posted to the fixed POST_URL. The raw response is kept
            // in result for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
            // Returns "0" when any response came back and "1" otherwise. handleResult checks
            // this.result itself rather than this status.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (type == 1) {
                // The animation is ended first, before any outcome check, so the spinner stops on
                // every path through type 1.
                if (searchType == 0) {
                    smart_refresh_layout.finishRefresh();
                } else {
                    smart_refresh_layout.finishLoadMore();
                }
                if (this.result != null && !"".equals(this.result)) {
                    DailyPrintDTO dto = MyGson.fromJson(context, this.result, DailyPrintDTO.class);
                    if (dto != null) {
                        if (dto.getRetCode() == 0) {
                            listnoticeBeans = dto.getInfos();
                            // A missing infos array is treated as an empty page.
                            if (listnoticeBeans == null) {
                                listnoticeBeans = new ArrayList<DailyPrintDTO.InfosDTO>();
                            }
                            // Load-more appends: two pages of 10 give 20 items. An empty page
                            // leaves showList as it was.
                            if (searchType == 1) {
                                if (listnoticeBeans.size() > 0) {
                                    showList.addAll(listnoticeBeans);
                                }
                            } else {
                                showList.clear();
                                if (listnoticeBeans != null && listnoticeBeans.size() > 0) {
                                    showList.addAll(listnoticeBeans);
                                }
                            }
                            // The empty view appears only when the whole list is empty. For
                            // example, an empty third page after 20 loaded items keeps those 20
                            // visible.
                            if (showList.size() > 0) {
                                rl_empty.setVisibility(View.GONE);
                                if (adapter == null) {
                                    adapter = new DailyPrintAdapter(context, showList);
                                    recyclerView.setAdapter(adapter);
                                    // The click listener is attached once, together with the
                                    // adapter.
                                    initClick();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // On a non-zero retCode, the grid is hidden even if earlier pages were
                            // loaded, and the server's message is shown.
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            AppToast.showLongText(context, dto.getRetMessage());
                            if (searchType == 1) pageNum--;
                        }
                    } else {
                        // This branch covers a response that MyGson could not turn into a
                        // DailyPrintDTO.
                        if (searchType == 1) pageNum--;
                        recyclerView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // This branch covers a null or empty response.
                    if (searchType == 1) pageNum--;
                    recyclerView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }

    private void initClick() {
        adapter.setOnPicClickListener(new DailyPrintAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int positon, View view) {
                Intent intent = new Intent(context, DailyPrintDetailActivity.class);
                // The position indexes showList, the same list the adapter displays, so the extras
                // match the tapped cell.
                intent.putExtra("url",showList.get(positon).getPicUrl());
                intent.putExtra("content",showList.get(positon).getContent());
                intent.putExtra("extends1",showList.get(positon).getExtends1());
                startActivity(intent);
            }
        });
    }
}
