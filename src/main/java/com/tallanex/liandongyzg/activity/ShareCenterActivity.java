/*
 * Shows a referral QR code and agent number over a remote background image, and lets the user save
 * a screenshot to the gallery or share a referral link through a Umeng share board limited to
 * WEIXIN and WEIXIN_CIRCLE. onCreate binds the views, starts the background load behind a progress
 * dialog, and builds the share board and its result listener. onResume then regenerates the QR
 * bitmap each time. That bitmap is both shown on screen and used as the link thumbnail, so share()
 * opens the board only once QR generation has succeeded. Both initQrCode and the board click
 * handler rebuild the referral URL from the same BuildConfig values.
 */
package com.tallanex.liandongyzg.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;
import com.tallanex.liandongyzg.utils.QrCodeUtils;
import com.tallanex.liandongyzg.utils.Utils;

public class ShareCenterActivity extends BaseActivity {

    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    @BindView(R.id.tv_tuijianma)
    TextView tv_tuijianma;
    @BindView(R.id.icon_layout)
    RelativeLayout icon_layout;
    @BindView(R.id.screenLayout)
    RelativeLayout screenLayout;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.code_layout)
    RelativeLayout code_layout;
    /**
     * Last built referral link; initQrCode overwrites it on every resume, and each web share click
     * overwrites it again.
     */
    private String codeUrl = "";
    private Boolean mStop = false;
    /**
     * Most recent screenshot from save(); each save replaces it.
     */
    private Bitmap screenBitmap;
    /**
     * QR code from initQrCode. It stays null until generation succeeds, which keeps share() from
     * opening the board, and it is reused as the thumbnail of the shared link.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_center);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        tv_tuijianma.setText(BuildConfig.AGENT_NUNBER);
        // The dialog stays up until the Glide listener below fires, on either success or failure.
        HProgress.show(this, null);

        // On a load failure Glide shows fx_bak instead. Both callbacks reveal code_layout and
        // dismiss the dialog, so the QR area appears only after the background attempt ends.
        // Returning false lets Glide still set the drawable or error image on the view itself.
        Glide.with(this)
                .load(BuildConfig.SHAREIMAGE)
                .error(R.mipmap.fx_bak)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        code_layout.setVisibility(View.VISIBLE);
                        HProgress.dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        code_layout.setVisibility(View.VISIBLE);
                        HProgress.dismiss();
                        return false;
                    }
                })
                .into(background);
        // The board lists only two platforms, so the copy, copy-URL and SMS branches run only if
        // such entries reach the click handler.
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(ShareCenterActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(ShareCenterActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(ShareCenterActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        } else {

                            // Builds the link with SHORT_NAME as it stands, without the byte
                            // conversion that initQrCode applies.
                            String mercId = BuildConfig.SHORT_NAME;
                            codeUrl = BuildConfig.SHAREURL + "?mercId=" + mercId + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER;
                            Log.e("hhy", codeUrl);
                            Log.e("hhy", Uri.parse(codeUrl).toString());
                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle("欢迎您注册联动云掌柜");//标题
                            web.setDescription("扬帆起航，盛创未来，联动支付期待您的加入");//描述

                            // The thumbnail is the QR bitmap from initQrCode, which share()
                            // guarantees is non-null before the board opens.
                            UMImage image = new UMImage(ShareCenterActivity.this, bitmap);
                            web.setThumb(image);  //缩略图

                            new ShareAction(ShareCenterActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener).share();
                        }
                    }
                });

        // Assigned after mShareAction, but the click handler reads it only when a platform is
        // tapped, so it is set by then. Only onError gives feedback, showing the throwable's text
        // in a toast.
        mShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(ShareCenterActivity.this, t.toString(), Toast.LENGTH_LONG).show();
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
    }

    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    @OnClick(R.id.save_text)
    public void save() {
        // Captures the window through activityShot and inserts the image into MediaStore with an
        // empty title and description. insertImage returns null on failure, so either a null
        // screenshot or a null insert result shows the failure toast.
        screenBitmap = activityShot(this);
        if (screenBitmap != null && MediaStore.Images.Media.insertImage(getContentResolver(), screenBitmap, "", "") != null) {
            AppToast.showShortText(this, "图片保存成功！");
        } else {
            AppToast.showShortText(this, "图片保存失败！");
        }
    }

    // 权限容器，存放需要进行授权的权限
    String[] permissionsRead = {Manifest.permission.READ_EXTERNAL_STORAGE};
    // 权限容器，存放需要进行授权的权限
    String[] permissionsWrite = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    @OnClick(R.id.share_text)
    public void share() {
        // Does nothing until a QR bitmap exists. If write permission is missing it requests it,
        // but it opens the board right away without waiting for the permission result.
        if (bitmap != null) {
            if (!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                Utils.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsWrite, this);
            }
            mShareAction.open();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so bitmap and codeUrl are
        // refreshed each time the screen comes back.
        initQrCode();
    }


    private void initQrCode() {

        String mercId = BuildConfig.SHORT_NAME;
        try {
            // Re-reads the UTF-8 bytes as ISO-8859-1, turning each byte into one character. An
            // ASCII name is unchanged, while a non-ASCII name grows longer. If the conversion
            // throws, mercId keeps its original value.
            byte[] bytes = mercId.getBytes("UTF-8");
            mercId = new String(bytes, "ISO-8859-1");
        } catch (Exception e) {

        }
        codeUrl = BuildConfig.SHAREURL + "?mercId=" + mercId + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER;
        try {
            // Draws the QR code with the yunzhanggui icon. If creation throws, bitmap keeps its
            // previous value (null on the first run) and a toast reports the failure.
            bitmap = QrCodeUtils.Create2DCode2(codeUrl, this, R.mipmap.yunzhanggui);
            iv_erweima.setImageBitmap(bitmap);
            mStop = false;
        } catch (Exception e) {
            AppToast.showLongText(this, "产生二维码失败");
        }
    }

    /**
     * Copies the decor view's drawing cache into a bitmap the width and height of the display,
     * with a band removed from the top.
     */
    public static Bitmap activityShot(Activity activity) {
        View view = activity.getWindow().getDecorView();//获得activity的view，即屏幕截图
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Rect frame = new Rect();
//得到window中的Rect
        view.getWindowVisibleDisplayFrame(frame);//扣除状态栏的顶部高度
        // frame.top is the top of the visible frame, used here as the status bar height. With
        // frame.top 60 on a 1080x1920 display, the crop starts at y=180 and is 1080x1740.
        int statusHeight = frame.top;
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusHeight * 3, width, height - statusHeight * 3);
        // Releases and disables the cache so later draws of the decor view stop building it.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
