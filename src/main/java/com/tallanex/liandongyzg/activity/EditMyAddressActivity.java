/*
 * Adds a new delivery address or edits an existing one for the agent. onCreate reads "type": for
 * "edit" it takes the Address extra and fills the four fields from it. save checks that each field
 * is filled, builds a JSON requestData, and posts it through NetContent to the update action when
 * an address was passed, or to the add action otherwise. mHandler shows the progress dialog and
 * toasts for the task. handleResult closes the page with result code 100 only when retCode is 0.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.Address;
import com.tallanex.liandongyzg.jsondto.AddressDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增/编辑收货地址。MyAddressActivity opens it with "type" "add", or "edit" and the Address in
 * the "address" extra. A saved address returns result code 100, on which the list reloads.
 */
public class EditMyAddressActivity extends BaseActivity {
    private Context mContext = this;
    private EditText et_name;
    private EditText et_mobile;
    private EditText et_city;
    private EditText et_address;
    /**
     * Null when adding.
     */
    private Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_edit_my_address);
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_city = (EditText) findViewById(R.id.et_city);
        et_address = (EditText) findViewById(R.id.et_address);
        if ("edit".equals(getIntent().getStringExtra("type"))) {
            mTopBar.setTitle("编辑收货地址");
            // The edit path needs the "address" extra, since its fields are read right away.
            address = (Address) getIntent().getSerializableExtra("address");
            et_name.setText(address.getName());
            et_mobile.setText(address.getMobile());
            et_city.setText(address.getCity());
            et_address.setText(address.getAddress());
        } else {
            mTopBar.setTitle("新增收货地址");
        }
        // The click is wired here, not with ButterKnife.
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = et_name.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String city = et_city.getText().toString().trim();
        String detail = et_address.getText().toString().trim();
        // The checks run in form order, and only the first empty field is named.
        if ("".equals(name)) {
            AppToast.showShortText(mContext, "请输入收货人");
        } else if ("".equals(mobile)) {
            AppToast.showShortText(mContext, "请输入手机号码");
        } else if ("".equals(city)) {
            AppToast.showShortText(mContext, "请输入所在地区");
        } else if ("".equals(detail)) {
            AppToast.showShortText(mContext, "请输入详细地址");
        } else {
            // The same fields as MyAddressActivity's set-default request. An edit keeps the id
            // and the default flag; a new address starts as not default.
            Map<String, String> map = new HashMap<>();
            map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
            map.put("name", name);
            // Sent as "0" for both add and edit.
            map.put("type", "0");
            map.put("mobile", mobile);
            map.put("city", city);
            map.put("address", detail);
            String action;
            // Whether an Address came in decides between update and add; the update also sends the
            // id, which the add leaves out.
            if (address != null) {
                map.put("id", address.getId());
                // An edit sends the address's current status, so saving does not change its
                // default flag.
                map.put("status", address.getStatus());
                action = "pmsMerchantAddressAction/updateAddress.action";
            } else {
                map.put("status", "0");
                action = "pmsMerchantAddressAction/addAddress.action";
            }
            Map<String, String> params = new HashMap<>();
            params.put("requestData", MyGson.toJson(map));
            // The action path chosen above goes to execute and arrives as params[0].
            new NetContent(mHandler, params).execute(action);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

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
            // The chosen action path is posted with mParams; the body is kept for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "0" when a body came back and "1" when none did.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // With no body, or with a non-zero retCode, the page stays open so the user can try
            // again.
            if (result != null && !"".equals(result)) {
                AddressDTO dto = MyGson.fromJson(mContext, result, AddressDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        AppToast.showLongText(mContext, "保存成功");
                        // The reload in MyAddressActivity waits for code 100, not RESULT_OK.
                        setResult(100);
                        finish();
                    } else {
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }
    }
}
