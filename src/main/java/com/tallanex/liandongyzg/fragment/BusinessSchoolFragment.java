/*
 * Shows business school notices for one of four categories. Tapping a tab highlights it, stores
 * its code "1" to "4" in the static noticeType and calls requestList, which also runs whenever the
 * fragment becomes visible. NetContent posts the code to the server and, in handleResult, parses
 * BusinessSchoolDTO. For code "1" it shows a three-column grid with DailyPrintAdapter; for other
 * codes it shows a vertical list with BusinessSchoolAdapter, then wires item taps to a detail
 * page. mHandler is passed to every task and handles toast and progress-dialog messages.
 */
package com.tallanex.liandongyzg.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.DailyPrintDetailActivity;
import com.tallanex.liandongyzg.activity.PicWebViewActivity;
import com.tallanex.liandongyzg.adapter.BusinessSchoolAdapter;
import com.tallanex.liandongyzg.adapter.BusinessSchoolTopAdapter;
import com.tallanex.liandongyzg.adapter.DailyPrintAdapter;
import com.tallanex.liandongyzg.jsondto.BusinessSchoolDTO;
import com.tallanex.liandongyzg.jsondto.MenuDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSchoolFragment extends BaseFragment {

    private View view;
    @BindView(R.id.msg_list)
    RecyclerView msg_list;
    //空白页面
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Only one of adapter and businessSchoolAdapter is rebuilt per reply, chosen by noticeType.
     */
    private DailyPrintAdapter adapter;
    /**
     * Holds the list from the latest accepted reply; both click listeners index into it with the
     * tapped position, so it must match the adapter's data.
     */
    private List<BusinessSchoolDTO.InfosDTO> contentBean;
    private BusinessSchoolAdapter businessSchoolAdapter;
    /**
     * Static, so every instance shares it and it outlives the fragment. handleResult ignores a
     * reply whose request was sent for a tab other than the current one.
     */
    public static String noticeType = "1";

    private String code = "";
    private List<MenuDTO.PosListBean> menuList;
    private List<String> targetUrls;

    private BusinessSchoolTopAdapter businessSchoolTopAdapter;
    private List<Boolean> isChoice;

    @BindView(R.id.pos_layout_bg)
    RelativeLayout pos_layout_bg;
    @BindView(R.id.pos_text)
    TextView pos_text;

    @BindView(R.id.policy_layout_bg)
    RelativeLayout policy_layout_bg;
    @BindView(R.id.policy_text)
    TextView policy_text;

    @BindView(R.id.operation_layout_bg)
    RelativeLayout operation_layout_bg;
    @BindView(R.id.operation_text)
    TextView operation_text;

    @BindView(R.id.train_layout_bg)
    RelativeLayout train_layout_bg;
    @BindView(R.id.train_text)
    TextView train_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the list, the empty page and the tab views and wires the four tab clicks; no
        // request is sent here, since only tab clicks and onFragmentVisibleChange call
        // requestList.
        view = inflater.inflate(R.layout.activity_bussiness_school, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.pos_layout)
    public void choicePosLayout(){
        // noticeType must be set before requestList, because NetContent copies it when constructed
        // and uses that copy to drop stale replies.
        cleanState(pos_layout_bg,pos_text);
        noticeType = "1";
        requestList();
    }

    @OnClick(R.id.policy_layout)
    public void choicePolicy(){
        cleanState(policy_layout_bg,policy_text);
        noticeType = "2";
        requestList();
    }

    @OnClick(R.id.operation_layout)
    public void choiceOperation(){
        cleanState(operation_layout_bg,operation_text);
        noticeType = "3";
        requestList();
    }

    @OnClick(R.id.train_layout)
    public void choiceTrain(){
        cleanState(train_layout_bg,train_text);
        noticeType = "4";
        requestList();
    }

    /**
     * Resets all four tabs to the white background and grey text, then marks the given pair red
     * and black; the reset runs first so the chosen tab is not overwritten.
     */
    private void cleanState(RelativeLayout layout,TextView textView){
        pos_layout_bg.setBackgroundResource(R.drawable.bg_circle_white);
        pos_text.setTextColor(getResources().getColor(R.color.grey_color3));
        policy_layout_bg.setBackgroundResource(R.drawable.bg_circle_white);
        policy_text.setTextColor(getResources().getColor(R.color.grey_color3));
        operation_layout_bg.setBackgroundResource(R.drawable.bg_circle_white);
        operation_text.setTextColor(getResources().getColor(R.color.grey_color3));
        train_layout_bg.setBackgroundResource(R.drawable.bg_circle_white);
        train_text.setTextColor(getResources().getColor(R.color.grey_color3));
        layout.setBackgroundResource(R.drawable.bg_circle_red);
        textView.setTextColor(getResources().getColor(R.color.text_black));
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible the list is reloaded for the stored noticeType,
        // which is static and may still hold a tab chosen earlier.
        if(isVisible){
            requestList();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // stop the window from drawing the system bar backgrounds
                getActivity().getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    /**
     * Called after each reply for a code other than "1", with the new BusinessSchoolAdapter; a tap
     * opens PicWebViewActivity with the item's target URL list in a Bundle under "list" and its
     * content as "title".
     */
    private void init() {
        businessSchoolAdapter.setOnPicClickListener(new DailyPrintAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int position, View view) {
                Intent intent = new Intent(getActivity(), PicWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list",(Serializable) contentBean.get(position).getTargetUrls());
                intent.putExtra("title",contentBean.get(position).getContent());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Called after each reply for code "1", with the new DailyPrintAdapter; a tap opens
     * DailyPrintDetailActivity with the item's picture URL under "url".
     */
    private void initClick() {
        adapter.setOnPicClickListener(new DailyPrintAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int position, View view) {
                Intent intent = new Intent(getActivity(), DailyPrintDetailActivity.class);
                intent.putExtra("url", contentBean.get(position).getPicUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Handed to each NetContent; handles toast, show-progress and dismiss-progress messages by
     * their what id.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case R.id.ui_show_text:// 显示消息
                    // The activity is checked because a message can arrive after the fragment is
                    // detached; dismissing the progress dialog needs no activity.
                    if (BusinessSchoolFragment.this.getActivity() != null)
                        AppToast.showLongText(BusinessSchoolFragment.this.getActivity(), msg.arg1);
                    break;
                case R.id.ui_show_dialog: // 显示dialog
                    if (BusinessSchoolFragment.this.getActivity() != null)
                        HProgress.show(BusinessSchoolFragment.this.getActivity(), null);

                    break;
                case R.id.ui_dismiss_dialog: // 取消显示Dialog
                    HProgress.dismiss();
                    break;
            }
        }
    };

    /**
     * Wraps the tab code twice: for noticeType "2" the map holding noticeType "2" is turned into
     * JSON by MyGson and sent as the form field requestData to pmsAppNoticeAction/info.action.
     * Type 1 selects the parsing branch in handleResult, and each call starts a new task even if
     * an earlier one is still running.
     */
    private void requestList(){
        Map<String, String> map = new HashMap<>();
        map.put("noticeType", noticeType);
        String jsonParams = MyGson.toJson(map);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("requestData", jsonParams);
        NetContent netContent = new NetContent(mHandler, 1, paramsMap);
        netContent.execute(new String[]{"pmsAppNoticeAction/info.action"});
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType;
        /**
         * Captured when the task is created, so it records the tab this request was sent for.
         */
        private String mNoticeType = noticeType;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Keeps the response body for handleResult and returns "1" when the POST gave null,
            // "0" otherwise.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null) {
                return "1";
            }
            return "0";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // Drops stale replies: if the user taps tab 2 and then tab 3 before the first reply
            // arrives, that task holds "2" while noticeType is "3", so it returns without touching
            // the list.
            if (!mNoticeType.equals(noticeType)) {
                return;
            }
            if (result != null && !"".equals(result)) {
                // The layout manager is chosen before parsing: "1" gets a three-column vertical
                // grid, and every other code gets a single vertical column.
                if(noticeType.equals("1")){
                    msg_list.setLayoutManager(new GridLayoutManager(getActivity(),3,RecyclerView.VERTICAL,false));
                }else{
                    msg_list.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
                }
                if (mType == 1) {
                    BusinessSchoolDTO infoDTO = MyGson.fromJson(getActivity(), result, BusinessSchoolDTO.class);
                    // Only retCode 0 is accepted; a null parse result or any other code leaves the
                    // list as it was.
                    if (infoDTO != null && infoDTO.getRetCode() == 0) {
                        contentBean = infoDTO.getInfos();
                        if (contentBean != null && contentBean.size() > 0){
                            if(noticeType.equals("1")){
                                adapter = new DailyPrintAdapter(getActivity(), contentBean);
                                msg_list.setAdapter(adapter);
                                msg_list.setVisibility(View.VISIBLE);
                                initClick();
                            }else{
                                businessSchoolAdapter = new BusinessSchoolAdapter(getActivity(),contentBean);
                                msg_list.setAdapter(businessSchoolAdapter);
                                msg_list.setVisibility(View.VISIBLE);
                                init();
                            }
                            rl_empty.setVisibility(View.GONE);
                        }else{
                            msg_list.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

}
