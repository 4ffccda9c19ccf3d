/*
 * Shows an image whose URL arrives in the "pic" intent extra. It lets the user save a snapshot of
 * screenLayout to the gallery and share a web link through a QQ/WeChat share board. onCreate first
 * builds a QR bitmap in initQrCode, then wires the top bar's two right-hand buttons, builds the
 * share board and the share listener, and finally reads the extra and starts the Glide load in
 * init. The QR bitmap field is shared state: the share button does nothing while it is null, and
 * otherwise it becomes the shared link's thumbnail.
 */
package com.tallanex.liandongyzg.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.tallanex.liandongyzg.utils.QrCodeUtils;
import com.tallanex.liandongyzg.utils.Utils;
import com.tallanex.liandongyzg.widget.TopBarView;

public class HomePicActivity extends BaseActivity {
    /**
     * Holds the activity itself; init passes it to Glide.with.
     */
    private Context context = this;

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.pic_image)
    ImageView pic_image;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.screenLayout)
    RelativeLayout screenLayout;
    private String picUrl;
    /**
     * Snapshot of screenLayout, replaced on every save click.
     */
    private Bitmap screenBitmap;
    /**
     * QR code image from initQrCode; stays null if creating it threw, which turns the share button
     * into a no-op.
     */
    private Bitmap bitmap;
    private ShareAction mShareAction;
    /**
     * Starts empty; initQrCode fills it, and every share-board click rebuilds it.
     */
    private String codeUrl = "";
    private UMShareListener mShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_pic);

        ButterKnife.bind(this);

        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // A failure here only shows a toast and leaves bitmap null, so the rest of onCreate still
        // runs.
        initQrCode();
        topBarView.setTitle("图片详情");
        topBarView.setRightText("分享");
        topBarView.setRightLeftText("保存");
        // Save button. MediaStore.Images.Media.insertImage returns the new item's URI string, or
        // null when the insert fails, which is why null is checked.
        topBarView.getmTvRightLeft().setOnClickListener(view -> {
            //以下为保存图片方法
            screenBitmap = loadBitmapFromView(screenLayout);
            // loadBitmapFromView returns null only for a null view; a layout with zero width or
            // height makes Bitmap.createBitmap throw instead.
            if (screenBitmap != null) {
                if (MediaStore.Images.Media.insertImage(getContentResolver(), screenBitmap, "", "") != null) {
                    AppToast.showShortText(HomePicActivity.this, "图片保存成功！");
                } else {
                    AppToast.showShortText(HomePicActivity.this, "图片保存失败！");
                }
            } else {
                AppToast.showShortText(HomePicActivity.this, "图片保存失败！");
            }
        });

        // Share button. If storage permission is missing it is requested, and the board is opened
        // right away without waiting for the grant result.
        topBarView.getmTvRight().setOnClickListener(view -> {
            if (bitmap != null) {
                String[] mPermissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, HomePicActivity.this)) {
                    Utils.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mPermissionList, HomePicActivity.this);
                }
                mShareAction.open();
            }
        });

        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(HomePicActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(HomePicActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(HomePicActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media).setCallback(mShareListener).share();
                        } else {
                            // Unlike initQrCode, this uses the short name without the UTF-8 to
                            // ISO-8859-1 re-encoding, so the shared link's text can differ from
                            // the QR code's.
                            String name = BuildConfig.SHORT_NAME;
                            codeUrl = BuildConfig.SHAREURL + "mercId=" + name + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER;
                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle("欢迎您注册联动云掌柜");//标题
                            web.setDescription("扬帆起航，盛创未来，联动支付期待您的加入");//描述
                            // The QR bitmap serves as the link's thumbnail.
                            UMImage image1 = new UMImage(HomePicActivity.this, bitmap);
                            web.setThumb(image1);  //缩略图
                            new ShareAction(HomePicActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    }
                });
        // Assigned after the board is built; the board callback reads this field only at click
        // time, so it already sees this listener.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Only errors reach the user, as the throwable's text; start, result and cancel do
                // nothing.
                Toast.makeText(HomePicActivity.this, t.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        // Null if the extra is absent; that value is passed straight to Glide.
        picUrl = getIntent().getStringExtra("pic");
        init();


    }

    public void init() {

        // A SimpleTarget takes the drawable instead of loading into the ImageView directly, so the
        // spinner is hidden and the image shown only once it is ready. On failure nothing changes
        // and the spinner stays up.
        Glide.with(context)
                .load(picUrl)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        pb_loading.setVisibility(View.GONE);
                        pic_image.setVisibility(View.VISIBLE);
                        pic_image.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Draws the view into a new RGB_565 bitmap of its current size. RGB_565 has no alpha, so
     * transparent areas come out black. At 2 bytes per pixel, a 1080x1920 view takes 4,147,200
     * bytes.
     */
    private Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll puts the visible part of a scrolled view, not its
        // origin, at the bitmap's (0,0).
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    /**
     * Builds the share URL from BuildConfig values and encodes it as a QR code with the app icon
     * resource. The name's UTF-8 bytes are reread as ISO-8859-1, so one 3-byte UTF-8 character
     * becomes three Latin-1 characters. If that conversion throws, the name stays unchanged.
     */
    private void initQrCode() {
        String name = BuildConfig.SHORT_NAME;
        try {
            name = new String(name.getBytes("UTF-8"), "ISO-8859-1");
        } catch (Exception e) {

        }
        codeUrl = BuildConfig.SHAREURL + "mercId=" + name + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER;
        try {
            // Any exception only shows a toast and leaves bitmap null.
            bitmap = QrCodeUtils.Create2DCode2(codeUrl, this, R.mipmap.yunzhanggui);
        } catch (Exception e) {
            AppToast.showLongText(this, "产生二维码失败");
        }
    }
}
