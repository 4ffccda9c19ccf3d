/*
 * Shows the agent's delivery addresses in a pull-to-refresh list and lets the user add, edit,
 * delete or toggle the default address. Tapping a row copies that address into InitApplication's
 * tgAddress, tgMobile and tgName fields and closes the screen. Every server call runs through the
 * inner NetContent task, which posts an action path and a requestData JSON string. Its
 * handleResult branches on the request type and refreshes mDates and the adapter. Deleting the
 * default address chains a set-default request on the new first row, and that request's success
 * reloads the list.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.CommonAdapter;
import com.tallanex.liandongyzg.adapter.ViewHolder;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.Address;
import com.tallanex.liandongyzg.jsondto.AddressDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.CustomDialog;
import com.tallanex.liandongyzg.widget.TopBarView;
import com.tallanex.liandongyzg.widget.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址
 */
public class MyAddressActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener, AdapterView.OnItemClickListener {
    /**
     * Context for toasts, JSON parsing and the progress dialog; it is the activity itself.
     */
    private Context mContext = MyAddressActivity.this;

    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.common_listview_show)
    ListView commonListViewShow;
    @BindView(R.id.common_pull_refresh_view_show)
    PullToRefreshView commonPullRefreshViewShow;
    private CommonAdapter<Address> adapter;
    /**
     * Rows shown by the adapter. handleResult replaces this reference with reordered lists, so the
     * row listeners read it when clicked rather than holding on to one list.
     */
    ArrayList<Address> mDates = new ArrayList<>();

    /**
     * Makes onResume load the list only on the first resume. Later reloads come from
     * onActivityResult, a header pull or a successful set-default request.
     */
    private Boolean isFirst = true;

    /**
     * Request types passed to NetContent and switched on in handleResult: ADD_LIST loads the list,
     * SET_DEFAULT updates one address and ADD_DELETE removes one.
     */
    public static final int ADD_LIST = 1;
    public static final int SET_DEFAULT = 2;
    public static final int ADD_DELETE = 3;

    /**
     * Row index of the pending delete. deleteRequest sets it and handleResult reads it when the
     * response arrives; a newer delete overwrites it.
     */
    private int delPosition = 0;
    /**
     * Name, phone and joined city-plus-address of the row sent by the last setDefaultAddress call.
     * They are copied into InitApplication when that call succeeds.
     */
    private String phone, name, userAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("收货地址");
        mTopBar.setRightVisible(true);
        mTopBar.getmIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyAddressActivity.this, EditMyAddressActivity.class);
                intent.putExtra("type", "add");
                // Request code 100 opens the editor in add mode.
                startActivityForResult(intent, 100);
            }
        });
        initData();
    }

    protected void onResume() {
        super.onResume();
        if (isFirst)
            requestInfo(ADD_LIST);
        isFirst = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, so the list reloads only when the editor returns result
        // code 100, whatever request code started it.
        switch (resultCode) {
            case 100:
                requestInfo(ADD_LIST);
                break;
        }
    }

    /**
     * Only ADD_LIST sets an action path and a requestData JSON holding agent_no from shared
     * preferences; any other type would send an empty path and no parameters.
     */
    private void requestInfo(int type) {
        String url = "";
        Map<String, String> map = new HashMap<>();
        if (ADD_LIST == type) {
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
            map.put("requestData", MyGson.toJson(reqMap));
            url = "pmsMerchantAddressAction/selectAddress.action";
        }
        NetContent netContent = new NetContent(mHandler, type, map);
        netContent.execute(url);
    }

    private void deleteRequest(int type, int position) {
        // The position is stored before sending because handleResult needs it to drop the row
        // after the server confirms.
        delPosition = position;
        String url = "";
        Map<String, String> map = new HashMap<>();
        if (ADD_DELETE == type) {
            Map<String, String> reqMap = new HashMap<>();
            reqMap.put("id", mDates.get(position).getId());
            map.put("requestData", MyGson.toJson(reqMap));
            url = "pmsMerchantAddressAction/deleteAddress.action";
        }
        NetContent netContent = new NetContent(mHandler, type, map);
        netContent.execute(url);
    }

    private void initData() {
        // The row binder treats status "0" as not default and any other value as default. Each
        // button's listener captures that row's item and position.
        adapter = new CommonAdapter<Address>(this, mDates, R.layout.adapter_my_address) {
            @Override
            public void convert(ViewHolder holder, final Address item, final int position) {
                holder.setText(R.id.tvew_personal_show, "收货人：" + item.getName());
                holder.setText(R.id.tvew_phone_show, item.getMobile());
                holder.setText(R.id.tvew_address_show, "收货地址：" + item.getCity() + item.getAddress());
                if (item.getStatus().equals("0")) {
                    holder.getView(R.id.tv_moren).setBackgroundResource(R.mipmap.icon_un_moren);
                } else {
                    holder.getView(R.id.tv_moren).setBackgroundResource(R.mipmap.icon_moren);
                }
                holder.getView(R.id.tv_moren).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDefaultAddress(item);
                    }
                });

                holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyAddressActivity.this, EditMyAddressActivity.class);
                        intent.putExtra("type", "edit");
                        Bundle bundle = new Bundle();
                        // Reads mDates by position when the button is clicked. It passes that row
                        // as a Serializable extra in edit mode, with request code 1000.
                        bundle.putSerializable("address", mDates.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1000);
                    }
                });

                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletion waits for the confirm button of a custom dialog; cancel only
                        // dismisses the dialog.
                        final CustomDialog dialog = new CustomDialog(MyAddressActivity.this, R.style.customDialog, R.layout.dialog);
                        dialog.show();
                        TextView cancelView = (TextView) dialog.findViewById(R.id.cancel);
                        TextView okView = (TextView) dialog.findViewById(R.id.ok);
                        okView.setOnClickListener(new android.view.View.OnClickListener() {

                            public void onClick(View v) {
                                deleteRequest(ADD_DELETE, position);
                                dialog.dismiss();
                            }
                        });

                        cancelView.setOnClickListener(new android.view.View.OnClickListener() {

                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

            }
        };
        commonListViewShow.setAdapter(adapter);
        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);
        // Calling headerRefreshing and then both complete calls in the same pass leaves the header
        // idle after setup; the first load comes from onResume.
        commonPullRefreshViewShow.headerRefreshing();
        commonListViewShow.setOnItemClickListener(this);
        commonPullRefreshViewShow.setFooterRefresh(false);
        commonPullRefreshViewShow.setFooterInvisible();
        commonPullRefreshViewShow.onHeaderRefreshComplete();
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }

    /* 设置默认地址*/
    private void setDefaultAddress(Address address) {
        // Sends the whole address back with its status flipped: "0" becomes "1" and any other
        // value becomes "0". requestData holds the JSON of the map as filled up to that point. The
        // same map, now including requestData, becomes the POST parameters. The three fields saved
        // first are what handleResult copies into InitApplication on success.
        phone = address.getMobile();
        name = address.getName();
        userAddress = address.getCity() + address.getAddress();
        Map<String, String> map = new HashMap<>();
        map.put("id", address.getId());
        map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        map.put("name", address.getName());
        map.put("type", "0");
        map.put("mobile", address.getMobile());
        map.put("city", address.getCity());
        map.put("address", address.getAddress());
        String status = address.getStatus().equals("0") ? "1" : "0";
        map.put("status", status);
        map.put("requestData", MyGson.toJson(map));
        NetContent netContent = new NetContent(mHandler, SET_DEFAULT, map);
        netContent.execute("pmsMerchantAddressAction/updateAddress.action");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Joins city and address the same way the row text does, saves the tapped row as
        // InitApplication's selection and closes the screen.
        InitApplication.tgAddress = mDates.get(i).getCity() + mDates.get(i).getAddress();
        InitApplication.tgMobile = mDates.get(i).getMobile();
        InitApplication.tgName = mDates.get(i).getName();
        finish();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Ends the footer state at once without sending a request.
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull reloads the whole list; there is no paging.
        requestInfo(ADD_LIST);
    }

    /**
     * Runs one POST for a single request type. result stays null when no body comes back, and
     * handleResult ignores a null or empty body.
     */
    private class NetContent extends NetAsyncTask {
        private int mType = 1;
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler paramHandler, int type, Map<String, String> params) {
            super(paramHandler);
            mType = type;
            mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute. The return value only tells whether a
            // body arrived: "0" for a body, "1" for null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case ADD_LIST:
                        // Both refresh states end before parsing, so the spinner stops even when
                        // the JSON cannot be read or retCode is not zero.
                        commonPullRefreshViewShow.onHeaderRefreshComplete();
                        commonPullRefreshViewShow.onFooterRefreshComplete();
                        AddressDTO addressDTO = MyGson.fromJson(mContext, result, AddressDTO.class);
                        if (addressDTO != null) {
                            if (addressDTO.getRetCode() == 0) {
                                // A non-empty list becomes mDates after getList moves the default
                                // rows to the front, and the adapter is set on the list view
                                // again.
                                if (addressDTO.getMerchantAddress() != null && addressDTO.getMerchantAddress().size() > 0) {
                                    mDates = addressDTO.getMerchantAddress();
                                    mDates = getList(mDates);
                                    adapter.setDates(mDates);
                                    commonListViewShow.setAdapter(adapter);
                                } else {
                                    // A missing or empty list also clears the selection held in
                                    // InitApplication, empties the rows and shows a no-data toast.
                                    InitApplication.tgAddress = null;
                                    InitApplication.tgName = null;
                                    InitApplication.tgMobile = null;
                                    mDates.clear();
                                    adapter.setDates(mDates);
                                    commonListViewShow.setVisibility(View.VISIBLE);
                                    AppToast.makeToast(mContext, "暂无数据");
                                }
                            } else {
                                AppToast.showLongText(mContext, addressDTO.getRetMessage());
                            }
                        }
                        break;
                    case SET_DEFAULT:
                        addressDTO = MyGson.fromJson(mContext, result, AddressDTO.class);
                        if (addressDTO != null) {
                            if (addressDTO.getRetCode() == 0) {
                                // The saved name, phone and address of the toggled row become the
                                // selection, and then the list is reloaded to show the new order.
                                InitApplication.tgName = name;
                                InitApplication.tgMobile = phone;
                                InitApplication.tgAddress = userAddress;
                                requestInfo(ADD_LIST);
                            } else {
                                AppToast.showLongText(mContext, addressDTO.getRetMessage());
                            }
                        }
                        break;
                    case ADD_DELETE:
                        addressDTO = MyGson.fromJson(mContext, result, AddressDTO.class);
                        if (addressDTO != null) {
                            if (addressDTO.getRetCode() == 0) {
                                // The default flag is read before removal because delPosition
                                // points at the deleted row only until it is removed. Example:
                                // rows [D status "1", A "0", B "0"] and a delete at index 0 leave
                                // [A, B]. A is sent to setDefaultAddress with status "1", and that
                                // request's success reloads the list. If the deleted row was not
                                // the default, or no rows remain, the rest are reordered and shown
                                // locally.
                                boolean isDefault = mDates.get(delPosition).getStatus().equals("1");
                                mDates.remove(delPosition);
                                if (isDefault && mDates.size() > 0) {
                                    setDefaultAddress(mDates.get(0));
                                } else {
                                    mDates = getList(mDates);
                                    adapter.setDates(mDates);
                                }
                            } else {
                                AppToast.showLongText(mContext, addressDTO.getRetMessage());
                            }
                        }
                        break;
                }

            }
        }
    }

    /**
     * Returns a new list in which each status "1" row is inserted at the front and the other rows
     * are appended in order, so several default rows come out reversed: [A0, B1, C0, D1] becomes
     * [D1, B1, A0, C0]. A null or empty input returns an empty list and clears InitApplication's
     * selection.
     */
    private ArrayList<Address> getList(ArrayList<Address> mDates) {
        ArrayList<Address> list = new ArrayList<>();
        if (mDates != null && mDates.size() > 0) {
            for (Address address : mDates) {
                if (address.getStatus().equals("1")) {
                    list.add(0, address);
                } else list.add(address);
            }
        } else {
            InitApplication.tgMobile = null;
            InitApplication.tgName = null;
            InitApplication.tgAddress = null;
        }
        return list;
    }

    /**
     * Every NetContent here is given this handler. A text message shows arg1 as a long toast, and
     * the show and dismiss messages drive the progress dialog. Every case except show also ends
     * the header refresh.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
                case R.id.ui_update_ui:
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
            }
        }
    };
}
