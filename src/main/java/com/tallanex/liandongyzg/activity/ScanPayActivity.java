/*
 * Shows a QR code for an order's payment address with the order's amount and number, and lets the
 * user ask whether the order is paid. The three values come from the intent. The order number and
 * amount are kept in fields because the status query and the success screen both need them. Each
 * tap on the paid button runs the inner NetContent task, whose handleResult opens
 * PaySuccessActivity on retCode 0 and toasts the server message otherwise.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.QrCodeUtils;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码支付：shows the payment code ("url") of the order that OrderEnsureActivity placed, with its
 * "orderNumber" and "payAmount". "已完成支付" asks the server whether the order is paid; a paid
 * order opens PaySuccessActivity with type "0", which finishes this screen and the order screen
 * through their instance fields.
 */
public class ScanPayActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only if it still refers to this object, so a newer
     * screen that has already replaced it is not wiped.
     */
    public static ScanPayActivity instance;

    private Context context = this;
    private String orderNumber;
    private String payAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_scan_pay);
        instance = this;
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        mTopBar.setTitle("扫码支付");
        // Registered in two lists: CloseActivity's and the application's activity list.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        orderNumber = getIntent().getStringExtra("orderNumber");
        payAmount = getIntent().getStringExtra("payAmount");
        ((TextView) findViewById(R.id.pay_money)).setText(payAmount + "元");
        ((TextView) findViewById(R.id.order_num)).setText(orderNumber);
        ImageView qrImage = (ImageView) findViewById(R.id.qr_image);
        try {
            // A null "url" extra or an encoding error lands in the catch, which leaves the image
            // blank and shows a toast.
            qrImage.setImageBitmap(QrCodeUtils.Create2DCode2(getIntent().getStringExtra("url"), this, R.mipmap.yunzhanggui));
        } catch (Exception e) {
            AppToast.showLongText(this, "产生二维码失败");
        }
        // Nothing blocks repeated taps; each one sends another status query.
        findViewById(R.id.paid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        // Only the order number is sent; the amount stays local.
        map.put("orderNumber", orderNumber);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, params).execute("pmsOrderMainAction/queryPayStatus.action");
    }

    /**
     * Shows or hides the progress dialog and shows text toasts for the task; other message ids are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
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

    public class NetContent extends NetAsyncTask {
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
            // A null reply maps to status "1" and any non-null reply to "0"; the raw reply is kept
            // for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                // The reply is read only for retCode and retMessage. An empty or unparseable reply
                // gives no feedback here.
                BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                if (dto != null) {
                    // retCode 0 means paid; otherwise the server says why, e.g. not paid yet.
                    if (dto.getRetCode() == 0) {
                        Intent intent = new Intent(context, PaySuccessActivity.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("orderNumber", orderNumber);
                        // The stored number and amount are passed on so the success screen shows
                        // the same order.
                        intent.putExtra("payAmount", payAmount);
                        startActivity(intent);
                    } else {
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }
}
