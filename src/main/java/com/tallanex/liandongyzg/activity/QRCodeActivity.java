package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.QrCodeUtils;
import com.tallanex.liandongyzg.widget.TopBarView;

/**
 * 推荐办卡二维码：the card page that IntroduceCardActivity shows (InitApplication.cardUrl) as a
 * QR code for the customer to scan.
 */
public class QRCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_qr_code);
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        mTopBar.setTitle("推荐办卡");
        InitApplication.getInstance().addActivity(this);
        ImageView qrImage = (ImageView) findViewById(R.id.qr_image);
        try {
            qrImage.setImageBitmap(QrCodeUtils.Create2DCode2(InitApplication.cardUrl, this, R.mipmap.yunzhanggui));
        } catch (Exception e) {
            // A missing address or an encoder failure leaves the image empty.
            AppToast.showLongText(this, "产生二维码失败");
        }
    }
}
