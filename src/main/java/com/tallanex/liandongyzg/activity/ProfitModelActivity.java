/*
 * Shows a paged, searchable list of profit templates for the logged-in agent, fetched from a
 * server into a swipe list whose rows can be opened or deleted. Every reload goes through
 * request(), which packs agentNo, posType, name filter and page into JSON and starts a NetContent
 * task. That task's handleResult then replaces or extends showList, switches between the list and
 * the empty view, and stops the pull indicator. The fields pageNum, searchType, type and
 * modelNameString hold the query state, and each entry point (resume, pull-to-refresh, load-more,
 * search, tabs, successful delete) sets them before calling request(). The "type" intent extra
 * decides whether the tab bar and create button are shown and which detail screen a tap opens.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.ProfitModelAdapter;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.ProfitModelDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitModelActivity extends BaseActivity {

    /**
     * Points at the most recently created instance. It is set in onCreate and cleared in onDestroy
     * while it still points at that instance.
     */
    public static ProfitModelActivity instance;
    @BindView(R.id.listView)
    SwipeMenuListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.top_right_btn)
    TextView top_right_btn;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.search_key)
    EditText search_key;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    /**
     * The activity itself; the handler and the network task use it for toasts, dialogs and JSON
     * parsing.
     */
    private Context context = this;
    private PopupWindow popupWindow;
    private ProfitModelAdapter adapter;
    private List<ProfitModelDTO.CloudAgentProfitDetailBean> list;
    private List<ProfitModelDTO.CloudAgentProfitDetailBean> showList;
    /**
     * Raw "type" intent extra: "0" or absent keeps the tab bar and create button, any other value
     * hides them, and "1" also routes row taps to SetModelDetailActivity.
     */
    private String modelType;
    /**
     * Passed on only to SetModelDetailActivity when a row is tapped in mode "1".
     */
    private String id;
    // POS type sent with the requests, switched by the two tabs
    private int type = 2;
    /**
     * One-based page number for the next list request; load-more increments it before sending and
     * undoLoadMorePage steps it back on failure.
     */
    private int pageNum = 1;
    // 0: refresh from the first page, 1: load the next page
    private int searchType = 0;
    /**
     * Name filter sent as modelName; empty means no filter. Search sets it, pull-to-refresh clears
     * it, and tabs, resume and load-more keep it.
     */
    private String modelNameString = "";
    /**
     * Created while the activity's fields are initialised on the main thread, so messages run
     * there. It is handed to every NetContent task and reacts to a toast message carrying arg1,
     * and to show or dismiss progress messages.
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
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in the
        // window's decor view.
        setContentView(R.layout.activity_profit_modle);
        instance = this;
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // A null extra behaves like "0". Only a non-"0" value reads the posType extra, falling
        // back to 2, so hidden tabs cannot change the POS type later.
        modelType = getIntent().getStringExtra("type");
        if (modelType != null) {
            if ("0".equals(modelType)) {
                top_layout.setVisibility(View.VISIBLE);
                top_right_btn.setVisibility(View.VISIBLE);
            } else {
                type = getIntent().getIntExtra("posType", 2);
                top_right_btn.setVisibility(View.GONE);
                top_layout.setVisibility(View.GONE);
            }
        } else {
            top_right_btn.setVisibility(View.VISIBLE);
            top_layout.setVisibility(View.VISIBLE);
        }
        id = getIntent().getStringExtra("id");
        // showList is created in initRefresh, not here; the first request comes from onResume,
        // which runs after onCreate, so the list exists before any result arrives.
        init();
        initRefresh();
    }

    public void initRefresh() {
        showList = new ArrayList<>();
        // This setter is static, so it sets the header creator for every SmartRefreshLayout in the
        // process, not only this screen's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                pageNum = 1;
                searchType = 0;
                // Unlike onResume and the tab handlers, a pull-to-refresh also drops the name
                // filter.
                modelNameString = "";
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // searchType 1 makes handleResult append instead of replace; pageNum rises first,
                // so after page 1 is shown the request asks for page 2.
                searchType = 1;
                pageNum++;
                request();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return, for example after creating a template, so the
        // list is reloaded from page 1 with the current tab and filter.
        pageNum = 1;
        searchType = 0;
        request();
    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.top_back_tv)
    public void finishThis() {
        finish();
    }

    @OnClick(R.id.top_right_btn)
    public void profitModel() {
        startActivity(new Intent(context, CreateEPOSProfitModelActivity.class));
    }


    @OnClick(R.id.icon_search)
    public void choiceByName() {
        pageNum = 1;
        searchType = 0;
        // The filter is copied before the field is emptied, so it stays in effect for later
        // load-more pages.
        modelNameString = search_key.getText().toString();
        request();
        search_key.setText("");
    }


    @OnClick(R.id.tv_middle)
    public void setEPos(View view) {
        pageNum = 1;
        searchType = 0;
        // The tab handlers reset paging and choose POS type 2 here or 3 in setBigPos, keeping any
        // name filter.
        type = 2;
        changeBg(view.getId());
        request();
    }


    @OnClick(R.id.tv_trade_month)
    public void setBigPos(View view) {
        pageNum = 1;
        searchType = 0;
        type = 3;
        changeBg(view.getId());
        request();
    }

    /**
     * Gives the clicked tab the selected background and white text and the other the unselected
     * look; ids other than the two tabs change nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_middle:
                tv_middle.setBackground(getResources().getDrawable(R.mipmap.tab_l_p));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.tab_l_n));
                tv_trade_month.setTextColor(Color.parseColor("#EC383D"));
                break;
            case R.id.tv_trade_month:
                tv_middle.setBackground(getResources().getDrawable(R.mipmap.tab_l_n));
                tv_middle.setTextColor(Color.parseColor("#EC383D"));
                tv_trade_month.setBackground(getResources().getDrawable(R.mipmap.tab_l_p));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    public void init() {

        // The list's own pull refresh is off; pulling is handled only by smart_refresh_layout.
        listView.setPullRefreshEnable(false);
        // swipe menu with a single delete item
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());

                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("\u5220\u9664");
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(16);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is taken as one past the showList index, so position 1 opens
                // showList[0]; the size check skips positions past the loaded rows.
                int pos = position - 1;
                if (pos < showList.size()) {
                    // Mode "1" opens SetModelDetailActivity with this screen's id and the current
                    // tab type as a string; other modes open ModelDetailActivity with the row's
                    // own posType.
                    if ("1".equals(modelType)) {
                        Intent intent1 = new Intent(context,
                                SetModelDetailActivity.class);
                        intent1.putExtra("modelName", showList.get(pos).getModelName());
                        intent1.putExtra("beginTime", showList.get(pos).getBeginTime());
                        intent1.putExtra("id", ProfitModelActivity.this.id);
                        intent1.putExtra("type", "0");
                        intent1.putExtra("posType", "" + type);
                        intent1.putExtra("activeName", showList.get(pos).getActivityType());
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(context,
                                ModelDetailActivity.class);
                        intent1.putExtra("modelName", showList.get(pos).getModelName());
                        intent1.putExtra("beginTime", showList.get(pos).getBeginTime());
                        intent1.putExtra("posType", showList.get(pos).getPosType());
                        intent1.putExtra("activeName", showList.get(pos).getActivityType());
                        startActivity(intent1);
                    }

                }

            }
        });

        // set creator
        listView.setMenuCreator(creator);

        // ask for confirmation before deleting a template
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    // The creator adds a single item, so index 0 is the delete item.
                    case 0:
                        final CustomDialog dialog = new CustomDialog(context, R.style.customDialog, R.layout.dialog);
                        dialog.show();
                        TextView btn_cancel = (TextView) dialog.findViewById(R.id.cancel);
                        TextView btn_ok = (TextView) dialog.findViewById(R.id.ok);
                        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
                        tv_message.setText("\u786e\u5b9a\u5220\u9664\u8be5\u6a21\u677f\u5417\uff1f");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read from showList when OK is pressed, and the dialog
                                // closes without waiting for the server; the list is reloaded only
                                // if the delete succeeds.
                                requestDelete(showList.get(position).getModelName(),
                                        showList.get(position).getActivityType(),
                                        showList.get(position).getPosType());
                                dialog.dismiss();
                            }
                        });
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        break;
                }
                return false;
            }
        });
    }

    private int dp2px(int dp) {
        // applyDimension returns a float that the cast truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * The query fields are serialised to one JSON string and sent as the single POST parameter
     * requestData, always with 20 rows per page; task kind 0 marks it as a list query for
     * handleResult.
     */
    public void request() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNo", InitApplication.userNumber);
        map.put("posType", type + "");
        map.put("modelName", modelNameString);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "20");
        String message = MyGson.toJson(map);
        Map<String, String> parmaStrings = new HashMap<String, String>();
        parmaStrings.put("requestData", message);
        new NetContent(mHandler, 0, parmaStrings).execute(
                "cloudAgentProfitDetail/selectAgentProfitDetail.action");
    }

    /**
     * Task kind 1; on success handleResult resets to page 1 and calls request again, on failure it
     * only shows the server message.
     */
    public void requestDelete(String modelName, String activityType, String posType) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNo", InitApplication.userNumber);
        map.put("posType", posType + "");
        map.put("modelName", modelName);
        map.put("activityType", activityType);
        String message = MyGson.toJson(map);
        Map<String, String> parmaStrings = new HashMap<String, String>();
        parmaStrings.put("requestData", message);
        new NetContent(mHandler, 1, parmaStrings).execute(
                "cloudAgentProfitDetail/deleteTemplate.action");
    }

    /**
     * Runs one POST to the server and applies its reply to this activity's list and views; the
     * outer field values it reads at construction fix what the reply is compared against.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        // 0: list query, 1: delete
        private int type;
        private String result;
        // searchType and pageNum as they were when this request was sent
        private final int requestSearchType = searchType;
        private final int requestPageNum = pageNum;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // Stores the raw response in result for handleResult and returns "0" when any response
            // came back, "1" when it is null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response stops the refresh indicator and, except after a failed
            // next page, shows the empty view. The list is left as it is.
            if (result != null && !"".equals(result)) {
                switch (type) {
                    case 0:
                        // Stops whichever indicator this request started, using the captured mode
                        // rather than the current one.
                        if (requestSearchType == 0) {
                            smart_refresh_layout.finishRefresh();
                        } else {
                            smart_refresh_layout.finishLoadMore();
                        }
                        // A next-page reply superseded by a later first-page request is dropped.
                        if (requestSearchType == 1 && pageNum != requestPageNum) {
                            // Example: a load-more for page 3 is in flight, then a pull-to-refresh
                            // sets pageNum to 1; when page 3 arrives 1 != 3, so it is ignored and
                            // cannot add stale rows to the refreshed list.
                            break;
                        }
                        ProfitModelDTO dto = MyGson.fromJson(context, result, ProfitModelDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                // A missing list is treated as an empty page.
                                list = dto.getCloudAgentProfitDetail();
                                if (list == null)
                                    list = new ArrayList<>();
                                // Next pages are appended; a first-page reply replaces the whole
                                // list, so an empty first page leaves nothing shown.
                                if (requestSearchType == 1) {
                                    if (list != null && list.size() > 0)
                                        showList.addAll(list);
                                } else {
                                    showList.clear();
                                    if (list != null && list.size() > 0)
                                        showList.addAll(list);
                                }

                                // The adapter is created once around showList itself, so later
                                // replies only need notifyDataSetChanged.
                                if (showList.size() > 0) {
                                    rl_empty.setVisibility(View.GONE);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    else {
                                        adapter = new ProfitModelAdapter(context, showList);
                                        listView.setAdapter(adapter);
                                    }
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A server error on a next page rolls the page counter back so the
                                // next load-more asks for the same page again; on a first page it
                                // shows the empty view over the current rows.
                                if (requestSearchType == 1) {
                                    undoLoadMorePage();
                                } else {
                                    rl_empty.setVisibility(View.VISIBLE);
                                }
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        } else {
                            // The reply could not be parsed into a DTO; it is handled like a
                            // server error but without a toast.
                            if (requestSearchType == 1) {
                                undoLoadMorePage();
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 1:
                        // After a successful delete the list reloads from page 1, keeping the
                        // current filter and tab; an unparsable reply does nothing.
                        BaseDTO baseDTO = MyGson.fromJson(context, result, BaseDTO.class);
                        if (baseDTO != null) {
                            if (baseDTO.getRetCode() == 0) {
                                AppToast.showShortText(context, "\u5220\u9664\u6210\u529f");
                                pageNum = 1;
                                searchType = 0;
                                request();
                            } else {
                                AppToast.showShortText(context, baseDTO.getRetMessage());
                            }
                        }
                        break;
                }


            } else {
                // No response for a list query: stop the matching indicator, then treat it like a
                // failed page. A delete with no response only shows the empty view.
                if (type == 0) {
                    if (requestSearchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (requestSearchType == 1) {
                        undoLoadMorePage();
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Example: load-more raised pageNum to 3 and failed, so it goes back to 2 and the next
         * load-more retries page 3. It only steps back while pageNum still equals the failed page,
         * so a refresh sent in between keeps its page number.
         */
        private void undoLoadMorePage() {
            if (requestSearchType == 1 && pageNum == requestPageNum) {
                pageNum--;
            }
        }

        /**
         * Nothing is done before the request starts.
         */
        @Override
        protected void handlePreExecute() {
        }

    }

}
