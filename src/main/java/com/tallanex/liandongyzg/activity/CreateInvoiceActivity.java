/*
 * Fills and submits an invoice for the agent. onCreate always calls request, whose NetContent
 * fetches the invoice detail. handleResult writes the billing fields and, for "type" "1", also the
 * courier fields and the stored photo. The camera and the code scanner return through
 * onActivityResult into photoPath and the tracking number field. submitCode checks the form, then
 * sends a multipart post through HttpMultipart: the new photo part, if any, followed by the JSON
 * requestData. mHandler serves both tasks for the progress dialog and toasts.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.BaseDTO;
import com.tallanex.liandongyzg.jsondto.InvoiceDetailDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.HttpMultipartPost;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.ImageUtil;
import com.tallanex.liandongyzg.widget.TopBarView;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票：the invoice the agent sends for the cash-out. The billing details (company, tax number,
 * address, phone, bank, account, delivery address) come from the invoice detail action. The
 * agent enters the amount and the courier (sender, phone, tracking number, which can be scanned,
 * and company) and photographs the invoice. "type" "0" starts a new invoice; "1" edits the
 * pending one created at "time", filled in from its detail.
 */
public class CreateInvoiceActivity extends BaseActivity {
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.company_address)
    TextView company_address;
    @BindView(R.id.company_phone)
    TextView company_phone;
    @BindView(R.id.company_bank)
    TextView company_bank;
    @BindView(R.id.company_id_number)
    TextView company_id_number;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.send_name)
    EditText send_name;
    @BindView(R.id.send_phone)
    EditText send_phone;
    @BindView(R.id.send_id)
    EditText send_id;
    @BindView(R.id.send_company)
    EditText send_company;
    @BindView(R.id.receive_address)
    TextView receive_address;
    @BindView(R.id.take_photo)
    ImageView take_photo;

    /**
     * Request codes; onActivityResult uses them together with RESULT_OK to route the answers.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int SCAN_CODE = 2;

    private Context context = this;
    /**
     * "1" means a pending invoice is being edited; any other value, or none, means a new one.
     */
    private String type;
    /**
     * Creation time of the pending invoice; null for a new one and then sent as "".
     */
    private String time;
    /**
     * The new photo's file, or null while none has been taken.
     */
    private String photoPath;
    /**
     * The stored photo of a pending invoice, kept when no new photo is taken.
     */
    private String imageUrl;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_create_invoice);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        // The page is added both to CloseActivity and to InitApplication's list.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("开票");
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        // Runs for both new and pending invoices, because the billing fields always come from the
        // server.
        request();
    }

    /**
     * A new invoice sends an empty createTime and gets only the billing details back.
     */
    public void request() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("createTime", time == null ? "" : time);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, params).execute("ControInvoicesAction/ControInvoicesDetail.action");
    }

    @OnClick(R.id.take_photo_image)
    public void takeCamera(View view) {
        startActivityForResult(new Intent(context, CameraActivity.class), TAKE_PHOTO);
    }

    @OnClick(R.id.scan_number)
    public void scanCode() {
        // CaptureActivity answers with the scanned text under "qr_scan_result".
        startActivityForResult(new Intent(context, CaptureActivity.class), SCAN_CODE);
    }

    @OnClick(R.id.take_photo)
    public void getBigImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.mydialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_invoice_big_image, null, false);
        ImageView big_image = view.findViewById(R.id.big_image);
        // Shows the same drawable as the thumbnail: a new photo's thumbnail, or the image Glide
        // loaded for a pending invoice.
        big_image.setImageDrawable(take_photo.getDrawable());
        // The click reads the dialog field, which is assigned below before the dialog is shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        builder.setView(view);
        // Kept in a field so the click listener and onDestroy can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or scanner, or one that returns no intent, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == TAKE_PHOTO) {
            photoPath = data.getStringExtra("path");
            // Only the preview gets a thumbnail; photoPath keeps the full file for the upload.
            take_photo.setImageBitmap(ImageUtil.getLocalThumbImg(photoPath, 320, 640, "jpg"));
        } else if (requestCode == SCAN_CODE) {
            send_id.setText(data.getExtras().getString("qr_scan_result"));
        }
    }

    @OnClick(R.id.sure)
    public void submitCode() {
        if ("".equals(money.getText().toString().trim())) {
            AppToast.showShortText(context, "请输入开票金额");
        } else if ("".equals(send_name.getText().toString().trim())) {
            AppToast.showShortText(context, "请输入寄件人");
        } else if ("".equals(send_phone.getText().toString().trim())) {
            AppToast.showShortText(context, "请输入寄件人电话");
        } else if ("".equals(send_id.getText().toString().trim())) {
            AppToast.showShortText(context, "请输入快递单号");
        } else if ("".equals(send_company.getText().toString().trim())) {
            AppToast.showShortText(context, "请输入快递公司");
        } else if (photoPath == null && (imageUrl == null || "".equals(imageUrl))) {
            AppToast.showShortText(context, "请拍摄发票照片");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("agentNumber", InitApplication.userNumber);
            map.put("createTime", time == null ? "" : time);
            map.put("billAmount", money.getText().toString().trim());
            map.put("sender", send_name.getText().toString().trim());
            map.put("sendMobile", send_phone.getText().toString().trim());
            map.put("trackingNumber", send_id.getText().toString().trim());
            map.put("trackingConpany", send_company.getText().toString().trim());
            // Sending the stored URL lets an edit without a new photo keep the old one.
            map.put("imageUrl", imageUrl == null ? "" : imageUrl);
            Map<String, String> data = new HashMap<String, String>();
            data.put("requestData", MyGson.toJson(map));
            // The photo part, when there is a new one, goes before the request data.
            List<Map<String, String>> items = new ArrayList<Map<String, String>>();
            // With no new photo, the list holds only the data map.
            if (photoPath != null) {
                Map<String, String> file = new HashMap<String, String>();
                file.put("path", photoPath);
                file.put("name", "invoice.jpg");
                items.add(file);
            }
            items.add(data);
            // A full URL is built here because HttpMultipart takes a URL, while NetContent takes
            // just the action path.
            String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "ControInvoicesAction/saveInvoices.action");
            // "file" is passed as the key that HttpMultipartPost is given for the photo part.
            new HttpMultipart(context, items, url, "file", mHandler).execute();
        }
    }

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
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty detail reply leaves the form blank without a message.
            if (result == null || "".equals(result)) {
                return;
            }
            InvoiceDetailDTO dto = MyGson.fromJson(context, result, InvoiceDetailDTO.class);
            if (dto != null) {
                if (dto.getRetCode() == 0) {
                    company_name.setText(dto.getBillCompany());
                    number.setText(dto.getBillDutyNo());
                    company_address.setText(dto.getBillAddress());
                    company_phone.setText(dto.getBillTelephone());
                    company_bank.setText(dto.getBillBankName());
                    company_id_number.setText(dto.getBillBankAccount());
                    receive_address.setText(dto.getDeliveryAddress());
                    // Courier fields and the photo are filled only when editing; a new invoice
                    // keeps them empty for the agent.
                    if ("1".equals(type)) {
                        // The amount is checked for null before toString.
                        if (dto.getBillAmount() != null) {
                            money.setText(dto.getBillAmount().toString());
                        }
                        send_name.setText(dto.getSender());
                        send_phone.setText(dto.getSendMobile());
                        send_id.setText(dto.getTrackingNumber());
                        send_company.setText(dto.getTrackingConpany());
                        // Storing the URL lets submitCode pass its photo check without a new
                        // photo.
                        imageUrl = dto.getImageUrl();
                        if (imageUrl != null && !"".equals(imageUrl)) {
                            Glide.with(context).load(imageUrl).into(take_photo);
                        }
                    }
                } else {
                    AppToast.showLongText(context, dto.getRetMessage());
                }
            }
        }
    }

    public class HttpMultipart extends HttpMultipartPost {

        public HttpMultipart(Context context, List<Map<String, String>> params, String url,
                             String key, Handler handler) {
            super(context, params, url, key, handler);
        }

        @Override
        protected void handleResult(String result) {
            // No reply counts as a failed upload.
            if (result == null || "".equals(result)) {
                AppToast.showLongText(context, getString(R.string.upload_photo_fail));
                return;
            }
            BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
            if (dto != null) {
                if (dto.getRetCode() == 0) {
                    AppToast.showLongText(context, "提交成功");
                    // The page closes without setting a result.
                    finish();
                } else {
                    AppToast.showLongText(context, dto.getRetMessage());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the enlarged-photo window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
