/*
 * Loads the agent's upstream installment deduction summary once per view creation and shows it as
 * four header totals plus a list of rows. onCreateView binds the views, calls request() before
 * init(), and returns the view. The NetContent task posts the request and parses the reply in
 * handleResult, which fills the headers and sets an adapter over the shared list field. The row
 * click listener later reads that same list. mHandler reacts to progress-dialog and toast message
 * ids, and it is the handler passed to every NetContent.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.WithholdDetailActivity;
import com.tallanex.liandongyzg.adapter.WithholdAdapter;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.jsondto.WithholdDTO;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上游扣款
 */
public class SuperiorDeductionFragment extends Fragment {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.real_name_text)
    TextView real_name_text;
    @BindView(R.id.no_name_text)
    TextView no_name_text;
    @BindView(R.id.add_number)
    TextView add_number;
    private WithholdAdapter adapter;
    private List<WithholdDTO.InstallmentListBean> list;


    private Unbinder mUnbinder;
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
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(),msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_superior_deduction_fragment, container, false);
        // 初始化注解绑定控件
        mUnbinder = ButterKnife.bind(this, view);
        // The request is sent before the click listener exists. list stays null until handleResult
        // stores it, and rows only appear once an adapter built from that list is set, so clicks
        // only read it afterwards.
        request();
        init();
        return view;
    }

    /**
     * 初始化布局，绑定事件
     */
    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WithholdDetailActivity.class);
                // Position indexes the same list handed to the adapter, so row N opens the detail
                // screen with row N's order number.
                intent.putExtra("id", list.get(position).getOrderno());
                startActivity(intent);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views. A reply arriving after this finds listView null, and
        // handleResult returns without touching the UI.
        mUnbinder.unbind();
    }

    /**
     * 请求接口
     */
    public void request() {
        // The server expects a single form field, requestData, holding a JSON object; here that
        // object carries only the agent number.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        String json = MyGson.toJson(map);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", json);
        // The action path travels as params[0], and handleNetworkProcess joins it with the POST
        // URL.
        new NetContent(mHandler, param).execute("cloudInstallment/installmentUpDetail.action");
    }


    /**
     * Per-request task: it stores the raw reply in result during the network step and reads it
     * back in handleResult.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int mType = 1;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // "0" means some body arrived, even an empty one, and "1" means none. Empty bodies are
            // filtered out later in handleResult.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Skips all UI work once the fragment is detached or its views are unbound.
            if (getActivity() == null || listView == null) {
                return;
            }
            if (result != null && !"".equals(result)) {
                WithholdDTO dto = MyGson.fromJson(getActivity(), result, WithholdDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        list = dto.getInstallmentList();
                        // Each of the four header fields falls back to a default when missing or
                        // empty: present to "0%", asum and apaid to "0.00", asupple to "0".
                        if(dto.getPresent()!=null&&!"".equals(dto.getPresent())){
                            add_number.setText(dto.getPresent());
                        }else {
                            add_number.setText("0%");
                        }


                        if(dto.getAsum()!=null&&!"".equals(dto.getAsum())){
                            number.setText(dto.getAsum());
                        }else {
                            number.setText("0.00");
                        }

                        if(dto.getApaid()!=null&&!"".equals(dto.getApaid())){
                            real_name_text.setText(dto.getApaid());
                        }else {
                            real_name_text.setText("0.00");
                        }

                        if(dto.getAsupple()!=null&&!"".equals(dto.getAsupple())){
                            no_name_text.setText(dto.getAsupple());
                        }else {
                            no_name_text.setText("0");
                        }

                        // A null list becomes empty, so the adapter shows no rows instead of
                        // receiving null.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        adapter = new WithholdAdapter(getActivity(), list);
                        listView.setAdapter(adapter);

                    } else {
                        // A non-zero retCode shows the server message and leaves earlier totals
                        // and rows untouched. A null dto or an empty result shows nothing at all.
                        AppToast.showLongText(getActivity(),dto.getRetMessage());
                    }
                }
            }

        }
    }
}
