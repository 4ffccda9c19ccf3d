/*
 * Shows the image from the "url" intent extra and lets the user share or save a capture of the
 * screen. onCreate reads the extras, builds the share dialog through initShareDialog, starts the
 * Glide load, and prepares a share board and its result listener. share() and save() both capture
 * the window through activityShot into screenBitmap. share() then opens the dialog, whose WeChat
 * buttons send that same capture, while its save button captures again. The content and extends1
 * extras fill the dialog's text and the copied text.
 */
package com.tallanex.liandongyzg.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HProgress;

public class DailyPrintDetailActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.father_layout)
    RelativeLayout father_layout;
    private String url = "";
    private String codeUrl = "";
    private String content;
    private String extends1;
    private Dialog dialog;
    /**
     * Holds the last window capture. share(), save() and the dialog's save button overwrite it,
     * and the WeChat buttons and the share-board thumbnail read it.
     */
    private Bitmap screenBitmap;
    private Bitmap bitmap;
    private ShareAction mShareAction;
    /**
     * Assigned at the end of onCreate, after the share board is built. The board's click callback
     * reads it only when a platform is tapped, so by then it is set.
     */
    private UMShareListener mShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_print_detail);
        ButterKnife.bind(this);
        // The extras are read before initShareDialog because that method copies content and
        // extends1 into the dialog's text views only once.
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        extends1 = getIntent().getStringExtra("extends1");
        initShareDialog();
        // The progress indicator is dismissed from onException or onResourceReady below.
        HProgress.show(context, null);
        // Both listener methods return false, which leaves Glide to put the image or the error
        // drawable on the target itself.
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                HProgress.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                HProgress.dismiss();
                return false;
            }
        }).into(image);

        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {

            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {


                // Copy buttons are matched by their display word and only show a toast. SMS shares
                // a fixed text, and every other platform shares a web link.
                if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                    Toast.makeText(DailyPrintDetailActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                    Toast.makeText(DailyPrintDetailActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                } else if (share_media == SHARE_MEDIA.SMS) {
                    new ShareAction(DailyPrintDetailActivity.this).withText("来自分享面板标题").setPlatform(share_media)
                            .setCallback(mShareListener).share();

                } else {
                    String mercId = BuildConfig.SHORT_NAME;
                    // Builds the invite link as SHAREURL + "mercId=" + SHORT_NAME +
                    // "&refereeAgentNo=" + AGENT_NUNBER and also keeps it in codeUrl.
                    codeUrl = BuildConfig.SHAREURL + "mercId=" + mercId + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER;
                    Log.e("hhy", codeUrl);
                    Log.e("hhy", Uri.parse(codeUrl).toString());
                    UMWeb web = new UMWeb(codeUrl);
                    web.setTitle("欢迎您注册联动云掌柜");//标题
                    web.setDescription("扬帆起航，盛创未来，联动支付期待您的加入");
                    // The thumbnail uses the last capture in screenBitmap, which stays null until
                    // share(), save() or the dialog's save button has run.
                    web.setThumb(new UMImage(DailyPrintDetailActivity.this, screenBitmap));
                    new ShareAction(DailyPrintDetailActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();

                }
            }
        });


        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // A throwable whose text contains "2008" gets a fixed message. Any other error
                // shows the throwable's own text.
                if (null != t && t.toString().contains("2008"))
                    AppToast.showLongText(context, "未安装微信，请先安装微信");
                else
                    Toast.makeText(DailyPrintDetailActivity.this, t.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };

    }

    /**
     * Bound to the back view and closes this screen.
     */
    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    /**
     * Builds the dialog once per activity. The title and content texts are fixed from the extras
     * here and are not refreshed later.
     */
    private void initShareDialog() {
        dialog = new Dialog(context, R.style.dialog_new);
        View v_1 = LayoutInflater.from(context).inflate(R.layout.layout_share_board, null);
        ((ImageView) v_1.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((TextView) v_1.findViewById(R.id.copy_context)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", content+extends1);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                AppToast.showShortText(context, "复制成功");
            }
        });
        ((TextView) v_1.findViewById(R.id.title)).setText(content);
        ((TextView) v_1.findViewById(R.id.content)).setText(extends1);
        ((LinearLayout) v_1.findViewById(R.id.wechat_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Shares the capture that share() took just before it opened the dialog.
                UMImage umImage = new UMImage(context, screenBitmap);
                new ShareAction(DailyPrintDetailActivity.this).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mShareListener).share();
            }
        });

        ((LinearLayout) v_1.findViewById(R.id.wxcircle_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                UMImage umImage = new UMImage(context, screenBitmap);
                new ShareAction(DailyPrintDetailActivity.this).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(mShareListener).share();
            }
        });

        ((LinearLayout) v_1.findViewById(R.id.layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String channelName = BuildConfig.SHORT_NAME;
                // Here the link comes from ActionOfUrl with the dzgResign.html page, not from the
                // SHAREURL constant the share board uses.
                codeUrl = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,
                        "dzgResign.html?mercId=" + channelName + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER);

                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", codeUrl);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                AppToast.showLongText(context, "复制成功");
                dialog.dismiss();
            }
        });

        ((LinearLayout) v_1.findViewById(R.id.save_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Captures again instead of reusing the capture share() took, so the saved image
                // is the screen as it is at this moment.
                screenBitmap = activityShot(DailyPrintDetailActivity.this);
                if (screenBitmap != null) {
                    // Writes the bitmap into the device's image gallery with an empty title and
                    // description.
                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            screenBitmap, "", "");
                    AppToast.showShortText(DailyPrintDetailActivity.this, "图片保存成功！");
                } else {
                    AppToast.showShortText(DailyPrintDetailActivity.this, "图片保存失败！");
                }
            }
        });
        dialog.setContentView(v_1);
    }

    @OnClick(R.id.share_text)
    public void share() {
        // The dialog opens only when a capture exists, because its WeChat buttons send that
        // capture.
        screenBitmap = activityShot(this);
        if (screenBitmap != null) {
            dialog.show();
            Window window = dialog.getWindow();
            this.getWindowManager().getDefaultDisplay();
            // The width is changed after show(), so the dialog window spans the full screen width.
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度填满屏幕
            window.setAttributes(p); // 设置生效
        }
    }

    @OnClick(R.id.save_text)
    public void save() {
        screenBitmap = activityShot(this);
        if (screenBitmap != null) {
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    screenBitmap, "", "");
            AppToast.showShortText(DailyPrintDetailActivity.this, "图片保存成功！");
        } else {
            AppToast.showShortText(DailyPrintDetailActivity.this, "图片保存失败！");
        }
    }

    /**
     * Captures the decor view's drawing cache and crops it. The crop starts at three times the
     * status-bar height (rect.top) and uses the display's width and height. For example, with
     * rect.top 60 and heightPixels 1920, it keeps rows 180 to 1920, a height of 1740. The cache is
     * destroyed and disabled afterwards, so later drawing is not cached.
     */
    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        //获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        //获取屏幕宽和高
        int widths = metrics.widthPixels;
        int heights = metrics.heightPixels;
        //去掉状态栏
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0,
                statusBarHeights * 3, widths, heights - statusBarHeights * 3);
        //销毁缓存信息
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bmp;
    }
}
