/*
 * Shows the details of one invoice record. onCreate reads the "time" and "type" extras and sends
 * them, with the user number, to the detail action through a NetContent task. When the reply
 * parses with retCode 0, handleResult fills the bound text views, shows the rejection reason only
 * for type "2", and loads the image URL with Glide into take_photo while keeping the loaded
 * drawable. Tapping the image opens a dialog that reuses that kept drawable, and onDestroy
 * dismisses whichever dialog was created last. mHandler turns progress and text messages into a
 * progress overlay or a toast.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.InvoiceDetailDTO;
import com.tallanex.liandongyzg.jsondto.MyGson;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.net.NetAsyncTask;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.TextJustification;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class InvoiceDetailActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company_name_title)
    TextView company_name_title;
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.number_title)
    TextView number_title;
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
    @BindView(R.id.receive_address)
    TextView receive_address;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.send_name)
    TextView send_name;
    @BindView(R.id.send_phone)
    TextView send_phone;
    @BindView(R.id.send_id)
    TextView send_id;
    @BindView(R.id.send_company)
    TextView send_company;
    @BindView(R.id.take_photo)
    ImageView take_photo;
    @BindView(R.id.reason)
    TextView reason;


    /**
     * Holds the image Glide delivered for take_photo; it stays null until that load completes, and
     * getBigImage then opens the dialog without an image.
     */
    Drawable drawable;

    private AlertDialog.Builder alertDialog;

    /**
     * Both come from the launching Intent: time is sent as createTime to pick the record, and type
     * decides whether the reason line is visible; InvoiceManageActivity passes "2" for rejected
     * rows and "3" for the others.
     */
    private String time, type;
    /**
     * Last dialog built by getBigImage, kept so that its own click listener and onDestroy can
     * dismiss it.
     */
    private Dialog dialog;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("发票详情");
        // Either extra is null if the caller left it out, and a null time is then put into the
        // params map as null.
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        // The request starts at once; the text views keep their layout defaults until handleResult
        // runs.
        request();
    }

    /**
     * Stretches the two title labels to their current widths with TextJustification; getWidth
     * returns 0 until the views have been laid out, so this only has an effect after layout.
     */
    public void init() {
        TextJustification.justify(company_name_title, company_name_title.getWidth());
        TextJustification.justify(number_title, number_title.getWidth());
    }

    @OnClick(R.id.sure)
    public void finishThis() {
        this.finish();
    }

    /**
     * Builds the body as a single "requestData" entry whose value is the JSON that MyGson makes
     * from agentNumber and createTime, and hands the action path to NetContent as params[0].
     */
    public void request() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("createTime", time);
        String data = MyGson.toJson(params);
        Map<String, String> sendParams = new HashMap<String, String>();
        sendParams.put("requestData", data);
        NetContent netContent = new NetContent(mHandler, sendParams);
        String[] str = {"ControInvoicesAction/ControInvoicesDetail.action"};
        netContent.execute(str);
    }

    /**
     * Created on the thread that builds the activity, so the progress overlay and toasts are
     * handled on the UI thread; message codes not matched by a case are ignored.
     */
    private Handler mHandler = new Handler() {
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
            }
        }
    };

    /**
     * Inner class, so handleResult can reach the activity's views and fields directly; request()
     * makes one instance per call.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Keeps the raw reply in result for handleResult; only whether it is null is reported
            // back, as "0" for a reply and "1" for none.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply leaves the screen unchanged and shows no message.
            if (result == null || "".equals(result)) {

            } else {
                InvoiceDetailDTO invoiceDetailDTO = MyGson.fromJson(context, result, InvoiceDetailDTO.class);
                if (invoiceDetailDTO != null) {
                    if (invoiceDetailDTO.getRetCode() == 0) {
                        // Only type "2" makes the reason visible; the reason text is still set
                        // below for every type.
                        if ("2".equals(type)) {
                            reason.setVisibility(View.VISIBLE);
                        } else {
                            reason.setVisibility(View.GONE);
                        }
                        // A missing or empty rejectReason falls back to a fixed sentence, so the
                        // visible line never shows the label alone.
                        if (invoiceDetailDTO.getRejectReason() == null || "".equals(invoiceDetailDTO.getRejectReason())) {
                            reason.setText("驳回原因：审核已驳回，请重新开票");
                        } else {
                            reason.setText("驳回原因：" + invoiceDetailDTO.getRejectReason());
                        }
                        // Each value is joined with "" to make a String, so a null getter result
                        // is shown as the text "null".
                        money.setText(invoiceDetailDTO.getBillAmount() + "");
                        send_name.setText(invoiceDetailDTO.getSender() + "");
                        send_phone.setText(invoiceDetailDTO.getSendMobile() + "");
                        send_id.setText(invoiceDetailDTO.getTrackingNumber() + "");
                        send_company.setText(invoiceDetailDTO.getTrackingConpany() + "");
                        receive_address.setText(invoiceDetailDTO.getDeliveryAddress() + "");
                        company_name.setText(invoiceDetailDTO.getBillCompany() + "");
                        number.setText(invoiceDetailDTO.getBillDutyNo() + "");
                        company_address.setText(invoiceDetailDTO.getBillAddress() + "");
                        company_phone.setText(invoiceDetailDTO.getBillTelephone() + "");
                        company_bank.setText(invoiceDetailDTO.getBillBankName() + "");
                        company_id_number.setText(invoiceDetailDTO.getBillBankAccount() + "");
                        imageUrl = invoiceDetailDTO.getImageUrl();
                        // Glide.with throws for a destroyed activity, and the reply can arrive
                        // after the screen has closed.
                        if (!InvoiceDetailActivity.this.isDestroyed()) {
                            // A SimpleTarget receives the drawable instead of loading straight
                            // into the view, so the same drawable can also be stored in the
                            // drawable field for the enlarged dialog.
                            Glide.with(context).load(invoiceDetailDTO.getImageUrl()).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    take_photo.setImageDrawable(glideDrawable);
                                    drawable = glideDrawable;
                                }
                            });
                        }
                    } else {
                        // A non-zero retCode shows the server's retMessage as a long toast and
                        // fills nothing.
                        AppToast.showLongText(context, invoiceDetailDTO.getRetMessage() + "");
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the last big-image dialog so that it is not left attached to the finished
        // activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each tap builds a new dialog from layout_invoice_big_image with the R.style.mydialog theme
     * and replaces the dialog field.
     */
    @OnClick(R.id.take_photo)
    public void getBigImage() {
        alertDialog = new AlertDialog.Builder(context, R.style.mydialog);

        View viewMyDialog = LayoutInflater.from(context).inflate(R.layout.layout_invoice_big_image, null, false);
        ImageView big_image = viewMyDialog.findViewById(R.id.big_image);
        alertDialog.setView(viewMyDialog);
        // If the Glide load has not finished yet, big_image keeps whatever the layout gives it.
        if (drawable != null) {
            big_image.setImageDrawable(drawable);
        }
        // A tap anywhere on the inflated view closes the dialog; dialog is assigned below before
        // show(), so it is set by the time a click can arrive.
        viewMyDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog = alertDialog.create();
        dialog.show();
    }
}
