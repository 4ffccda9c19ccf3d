/*
 * Shows a merchant's basic details and per-card-type rate rows in two vertical lists, and lets the
 * user change a rate through a picker. The merchant id comes from the hosting activity's intent
 * extra "id" when the view is created, and both requests send it. Both requests run through
 * NetContent2, whose type field picks the branch in handleResult. Type 0 fills the two lists from
 * getMercBasicInfo. Type 1 reports the outcome of setMercRate and, on success, calls getBasicInfo
 * again so the lists show the new rate. Tapping a bottom row opens showDialog for that row, and a
 * selection there calls requestSetRate.
 */
package com.tallanex.liandongyzg.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CustomerBasicInfoBottomAdapter;
import com.tallanex.liandongyzg.adapter.CustomerBasicInfoTopAdapter;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.CustomerBasicInfoDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerBasicInfoFragment extends Fragment {

    @BindView(R.id.basic_top_layout)
    RecyclerView basic_top_layout;
    @BindView(R.id.basic_bottom_layout)
    RecyclerView basic_bottom_layout;

    /**
     * Rows for the top list, replaced by each successful load that returns any.
     */
    private List<CustomerBasicInfoDTO.DtoBean> list;
    /**
     * Rate rows behind both the bottom list and the picker. showDialog indexes into this list by
     * adapter position, so it must be the same list the bottom adapter was built on.
     */
    private List<CustomerBasicInfoDTO.DtoRateBean> rateBeans;
    /**
     * Second picker column data: one reference to the add-fee list for each rate option.
     */
    private List<List<String>> lists;

    private CustomerBasicInfoBottomAdapter customerBasicInfoBottomAdapter;
    private CustomerBasicInfoTopAdapter customerBasicInfoTopAdapter;

    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_basic_info_fragment, container, false);
        // Read before any request, because getBasicInfo and requestSetRate both put this id into
        // their parameters.
        id = getActivity().getIntent().getStringExtra("id");
        // Binding must happen before the RecyclerViews are touched below; they are null until
        // then.
        ButterKnife.bind(this, view);
        basic_top_layout.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        basic_bottom_layout.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getBasicInfo();
        return view;
    }


    /**
     * Passed to each NetContent2. It reacts to three message ids: it calls HProgress.show or
     * dismiss, or passes arg1 to AppToast.showLongText. The activity checks skip the call once the
     * fragment is detached.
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
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
            }
        }
    };

    /**
     * Wraps the merchant id as JSON under the single form field "requestData" and posts it as a
     * type 0 task, whose result fills both lists.
     */
    public void getBasicInfo() {
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("mercId", id);
        String json = MyGson.toJson(mParams);
        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", json);
        NetContent2 mNetRetrieval = new NetContent2(mHandler, 0, param);
        mNetRetrieval.execute("cloudAgentRecommendAction/getMercBasicInfo.action");
    }

    /**
     * Uses the same envelope as getBasicInfo, but under the key "merc_id". addFee is an empty
     * string when the chosen card type has no add-fee options. Runs as a type 1 task.
     */
    public void requestSetRate(String rate,String addFee,String cardType) {
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("merc_id", id);
        mParams.put("rate", rate);
        mParams.put("addFee", addFee);
        mParams.put("cardType", cardType);
        String json = MyGson.toJson(mParams);
        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", json);
        NetContent2 mNetRetrieval = new NetContent2(mHandler, 1, param);
        mNetRetrieval.execute("cloudAgentRecommendAction/setMercRate.action");
    }

    /**
     * Inner task bound to this fragment. handleNetworkProcess stores the raw response in result,
     * and handleResult parses it according to type and writes the outer fragment's fields.
     */
    public class NetContent2 extends NetAsyncTask {
        private int type;
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handler, int type, Map<String, String> params) {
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
            // params[0] is the action path given to execute; the response body is kept in result
            // for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // The return value only says whether any response arrived: "0" for a body, "1" for
            // null.
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // The fragment may have been detached while the request ran, and both parsing and
            // toasts need the activity.
            if (getActivity() == null) {
                return;
            }
            switch (type) {
                case 0:
                    // A null or empty response is dropped without any message.
                    if (result != null && !"".equals(result)) {
                        CustomerBasicInfoDTO basicInfoDTO = MyGson.fromJson(getActivity(), result, CustomerBasicInfoDTO.class);
                        if (basicInfoDTO != null) {
                            // A retCode of 0 means success; any other code shows the server's
                            // message instead.
                            if (basicInfoDTO.getRetCode() == 0) {
                                list = basicInfoDTO.getDto();
                                List<CustomerBasicInfoDTO.DtoRateBean> newRateBeans = basicInfoDTO.getDtoRate();
                                // A missing or empty list leaves the previous top adapter in
                                // place.
                                if (list != null && list.size() > 0) {
                                    customerBasicInfoTopAdapter = new CustomerBasicInfoTopAdapter(getActivity(), list);
                                    basic_top_layout.setAdapter(customerBasicInfoTopAdapter);
                                }
                                // rateBeans is replaced only when the response has rate rows, so
                                // the picker keeps indexing the same list the current bottom
                                // adapter holds.
                                if (newRateBeans != null && newRateBeans.size() > 0) {
                                    rateBeans = newRateBeans;
                                    customerBasicInfoBottomAdapter = new CustomerBasicInfoBottomAdapter(getActivity(), rateBeans);
                                    basic_bottom_layout.setAdapter(customerBasicInfoBottomAdapter);
                                    // The adapter hands back the row position, which showDialog
                                    // uses as an index into rateBeans.
                                    customerBasicInfoBottomAdapter.setOnChangeRate(new CustomerBasicInfoBottomAdapter.OnChangeRate() {
                                        @Override
                                        public void onChangeRateItem(View v, int position) {
                                            showDialog(position);
                                        }
                                    });
                                }

                            } else {
                                AppToast.showLongText(getActivity(), basicInfoDTO.getRetMessage());
                            }
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        // setMercRate answers with the base response; only its code and message
                        // are read.
                        BaseDTO deleteOldCardDTO = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (deleteOldCardDTO != null) {
                            if (deleteOldCardDTO.getRetCode() == 0) {
                                AppToast.showLongText(getActivity(), "设置成功");
                                // Reload so the bottom list reflects the rate just saved.
                                getBasicInfo();
                            } else {
                                AppToast.showLongText(getActivity(), deleteOldCardDTO.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds a picker for the rate row at position. When the row has an add-fee list, the picker
     * is linked with two columns. For example, with 3 rates and 2 fees, lists holds 3 references
     * to the same fee list, so every rate offers the same 2 fees. Without an add-fee list, only
     * one column is shown.
     */
    public void showDialog(int position) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            // options1 indexes listRate. options2 indexes listAdd, and only when that list is
            // present. The card type always comes from the row itself.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (rateBeans.get(position).getListAdd() != null && rateBeans.get(position).getListAdd().size() > 0) {
                    requestSetRate(rateBeans.get(position).getListRate().get(options1),rateBeans.get(position).getListAdd().get(options2),rateBeans.get(position).getCardType());
                } else {
                    requestSetRate(rateBeans.get(position).getListRate().get(options1),"",rateBeans.get(position).getCardType());
                }

            }
        })
                .setTitleText("设置秒刷费率")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The picker is shown only when the row has at least one rate to choose.
        if (rateBeans.get(position).getListRate() != null && rateBeans.get(position).getListRate().size() > 0) {
            if (rateBeans.get(position).getListAdd() != null && rateBeans.get(position).getListAdd().size() > 0) {
                // Rebuilt on each call, so its size always matches the current row's rate count.
                lists = new ArrayList<>();
                for (int i = 0; i < rateBeans.get(position).getListRate().size(); i++) {
                    lists.add(rateBeans.get(position).getListAdd());
                }
                pvOptions.setPicker(rateBeans.get(position).getListRate(),lists);
            } else {
                pvOptions.setPicker(rateBeans.get(position).getListRate());
            }
            pvOptions.show();
        }
    }
}
