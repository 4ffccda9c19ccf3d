/*
 * Displays an image whose URL arrives as the "pic" extra, and lets the user save or share a
 * snapshot of the on-screen layout. onCreate binds the views, registers the activity with
 * CloseActivity and InitApplication, asks for storage write permission if it is missing, builds a
 * share board, then starts the image load. save and sharePic each draw father_layout into
 * screenBitmap through loadBitmapFromView. save then writes that bitmap to storage and the
 * gallery. sharePic opens the board, whose callback shares whatever screenBitmap holds, so the
 * board depends on sharePic having filled it first.
 */
package com.tallanex.liandongyzg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicDetailActivity extends BaseActivity {
     @BindView(R.id.iv_pic_detail)
     ImageView iv_pic_detail;
     @BindView(R.id.father_layout)
     RelativeLayout father_layout;

    /**
     * The most recent snapshot of father_layout. save, sharePic and the share-board callback all
     * use it, and it is null until the first capture.
     */
    private Bitmap screenBitmap;
    private Activity mContext = this;
    private String targetUrl;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        targetUrl=getIntent().getStringExtra("pic");
        String[] permission={Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The permission request does not block: onCreate goes on whatever the user answers, and
        // saveBitmap reports a failed write through its toast.
        if(!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,this)){
            Utils.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,permission,this);
        }
        // The board lists WeChat, WeChat Moments and QQ. The callback branches on the tapped
        // entry's mShowWord or platform and shares from the current screenBitmap.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy-text and copy-link entries only show a toast, and SMS shares
                        // fixed text. Every other platform receives the snapshot image.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(PicDetailActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(PicDetailActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(PicDetailActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media).setCallback(mShareListener).share();
                        }else {
                            // The same snapshot is used as both the shared image and its
                            // thumbnail, with a fixed description.
                            UMImage image = new UMImage(mContext, screenBitmap);
                            image.setDescription("给信任以回报，因合作而精彩");
                            UMImage thumb = new UMImage(PicDetailActivity.this, screenBitmap);
                            image.setThumb(thumb);
                            new ShareAction(PicDetailActivity.this).withMedia(image)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });
        initData();
    }

    @OnClick(R.id.save)
     public void  save(){
       // Capturing at click time makes the saved picture match what is on screen now, including
       // the image once Glide has loaded it.
       screenBitmap=loadBitmapFromView(father_layout);
       if(screenBitmap!=null){
           saveBitmap(screenBitmap);
       }else {
           AppToast.showShortText(this,"图片保存失败！");
       }

     }
    @OnClick(R.id.share)
    public void sharePic(){
        screenBitmap=loadBitmapFromView(father_layout);
        // The board opens only when a snapshot exists; loadBitmapFromView returns null only for a
        // null view.
        if(screenBitmap!=null){
            mShareAction.open();
        }

    }
    @OnClick(R.id.back)
    public void back(){
        finish();
    }
   private void initData(){
        // Glide loads the image asynchronously into iv_pic_detail, so a snapshot taken before the
        // load finishes shows the layout without the picture.
        Glide.with(mContext).load(targetUrl).into(iv_pic_detail);
   }

    /**
     * Writes a quality-100 JPEG named "<current millis>.jpg" to the external storage root. It then
     * inserts it into MediaStore and broadcasts a media scan. A write failure shows a failure toast
     * and stops. Insert failures are only logged, and the later steps and the success toast still run.
     */
    public void saveBitmap(Bitmap b) {
        File file = null;

        if(b == null){
            return;
        }
        // A millisecond timestamp gives each save its own name, for example 12345.jpg for a time
        // of 12345 ms.
        String picName =String.valueOf(System.currentTimeMillis())+ ".jpg";
        String picPath=Environment.getExternalStorageDirectory().getPath() +"/";
        File finder=new File(picPath);
        // The external storage root normally exists already; mkdir only covers the case where it
        // does not.
        if (!finder.exists()){
            finder.mkdir();
        }
         file = new File(finder, picName);
        FileOutputStream fout = null;
        boolean saved = false;
        try {
            fout = new FileOutputStream(file);
            // compress returns false instead of throwing, so that result is turned into an
            // IOException to reach the same logged failure path with saved left false.
            if (!b.compress(Bitmap.CompressFormat.JPEG, 100, fout)) {
                throw new IOException("compress failed");
            }
            fout.flush();
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not the write succeeded; an error on close is only
            // logged.
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The gallery steps run only after a complete write, so they never point at a partial
        // file.
        if (!saved) {
            AppToast.showShortText(mContext,"图片保存失败！");
            return;
        }
        try {
            // insertImage adds a copy of the file to MediaStore under picName. A failure here is
            // logged and the method carries on.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), picName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        AppToast.showShortText(mContext,"保存成功");
    }

    private Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // RGB_565 uses 2 bytes per pixel and drops alpha: a 1080x1920 layout takes 1080*1920*2 =
        // 4,147,200 bytes. createBitmap throws when the width or height is 0, for example before
        // layout.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        // Shifting the canvas by the negative scroll offset draws the visible part at the origin:
        // a view scrolled down 200 px has its content at y=200 drawn at y=0.
        c.translate(-v.getScrollX(),-v.getScrollY());
        v.draw(c);
        return screenshot;
    }

}
