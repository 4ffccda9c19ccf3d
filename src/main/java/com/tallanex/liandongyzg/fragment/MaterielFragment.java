/*
 * Shows a paged list of goods fetched from the server, with pull-to-refresh and load-more.
 * Becoming visible or pulling down resets to page 1 in refresh mode (searchType 0); pulling up
 * switches to load-more mode (searchType 1) and advances pageNum. Both paths call request, which
 * posts agentNumber, pageNum and a page size of 10 through NetContent. Its handleResult ends the
 * animation, replaces or extends showList and updates the adapter. searchType and pageNum are
 * shared fields that handleResult reads later, so they must be set before request is called.
 */
package com.tallanex.liandongyzg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
import com.tallanex.liandongyzg.adapter.MaterielAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.MaterielDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterielFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    private View view;
    private MaterielAdapter materielAdapter;
    /**
     * listBeans holds only the latest page from the reply; showList is the accumulated list shown
     * on screen and the one given to the adapter.
     */
    private List<MaterielDTO.ContentListBean> listBeans;
    private List<MaterielDTO.ContentListBean> showList;
    /**
     * pageNum is the page most recently requested; searchType says whether the next reply replaces
     * showList (0) or is appended to it (1).
     */
    private int pageNum = 1;
    private int searchType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_materiel_fragment,container,false);
        ButterKnife.bind(this,view);
        initRefresh();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible, the list is reloaded from page 1 rather than
        // kept from the last visit.
        if(isVisible){
            pageNum = 1;
            searchType = 0;
            request();
        }
    }

    public void initRefresh(){
        showList = new ArrayList<>();
        // This is called on the SmartRefreshLayout class, not on this layout, so the classic
        // header with these colours becomes the class-wide default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                //返回一个下拉头部
                return new ClassicsHeader(context);
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//传入主题颜色
                pageNum=1;
                searchType = 0;
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchType = 1;
                pageNum+=1;
                request();
            }
        });
    }

    /**
     * The page parameters are encoded as one JSON string and sent as the single field requestData;
     * the action path reaches handleNetworkProcess as params[0].
     */
    public void request(){
        Map<String ,String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("pageNum", pageNum+"");
        params.put("pageSize", "10");
        String mJson =MyGson.toJson(params);
        Map<String ,String> map = new HashMap<>();
        map.put("requestData", mJson);
        new NetContent(mHandler, map).execute("cloudAppNoticeAction/goods.action");
    }

    /**
     * Shows or hides the progress dialog, or shows a toast with the text from arg1; the activity
     * checks skip that UI work when the fragment has no activity.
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
                    if(getActivity() != null){
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String ,String> mParams = null;

        public NetContent(Handler mHandler, Map<String ,String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The raw reply is kept in result for handleResult; the returned "1" or "0" only marks
            // whether the POST produced anything.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result==null?"1":"0";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // A reply can arrive after the fragment has lost its activity or while
            // smart_refresh_layout is null, and then nothing is touched.
            if (getActivity() == null || smart_refresh_layout == null) {
                return;
            }
            if(searchType==0) {
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
                // In load-more mode pageNum is stepped back first and advanced again only on a
                // reply with retCode 0, so a failed page is requested again. Example: at pageNum
                // 1, load-more asks for 2; on success pageNum goes 2→1→2, but on an error or empty
                // reply it stays 1 and the next pull asks for 2 again.
                pageNum -= 1;
            }
            if (result != null && !"".equals(result)) {
                MaterielDTO mDTO = MyGson.fromJson(getActivity(), result,
                        MaterielDTO.class);
                if (null != mDTO) {
                    if (mDTO.getRetCode() == 0) {
                        listBeans = mDTO.getContentList();
                            if (searchType == 1) {//加载更多
                                pageNum += 1;
                                if(listBeans !=null && listBeans.size() > 0){
                                    showList.addAll(listBeans);
                                }
                            } else {//刷新
                                // A refresh clears showList even when the reply has no items, so
                                // an empty page 1 empties the screen.
                                showList.clear();
                                if(listBeans !=null && listBeans.size() > 0){
                                    showList.addAll(listBeans);
                                }
                            }
                            // The adapter is created once, on the first reply with items, and
                            // given showList; later replies change showList and call
                            // notifyDataSetChanged. While there is no adapter and showList is
                            // empty, the list view keeps no adapter.
                            if(showList != null && (showList.size() > 0 || materielAdapter != null)) {
                                if (materielAdapter != null) {
                                    materielAdapter.notifyDataSetChanged();
                                } else {
                                    materielAdapter = new MaterielAdapter(getActivity(), showList);
                                    listView.setAdapter(materielAdapter);
                                }
                            }
                    } else {
                        AppToast.showLongText(getActivity(), mDTO.getRetMessage());
                    }
                }
            }
        }
    }

}
