/*
 * Takes one photo through the CameraPreview widget and returns the saved file to the caller. Taps
 * on the preview focus it, and the switch button changes camera. The shutter button calls
 * takePicture, whose callback hands the JPEG bytes to savePhoto. savePhoto writes them to a new
 * file, and sets RESULT_OK with the "path" extra and finishes only when the write succeeds. When
 * the write fails, the page stays open with a toast so the user can shoot again.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.FileManager;
import com.tallanex.liandongyzg.widget.CameraPreview;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照：takes one photo, saves it as a JPEG file and hands its path back in the "path" extra with
 * RESULT_OK. Back returns RESULT_CANCELED.
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends BaseActivity {

    @BindView(R.id.camera_surfaceView)
    CameraPreview mCameraPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_camera);
        // Binding must follow setContentView so the bound views exist; mCameraPreview stays null
        // until this runs.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
    }

    /**
     * 点击预览对焦
     */
    @OnClick(R.id.camera_surfaceView)
    public void surfaceView() {
        mCameraPreview.focus();
    }

    @OnClick(R.id.back)
    public void onBackClicked(View view) {
        finish();
    }

    @OnClick(R.id.change_camera)
    public void onChangeCameraClicked(View view) {
        mCameraPreview.switchCamera();
    }

    @OnClick(R.id.take_pictureIv)
    public void onTakePhotoClicked(View view) {
        // Nothing is saved until the capture completes and the callback delivers the bytes.
        mCameraPreview.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                savePhoto(data);
            }
        });
    }

    /**
     * Each photo gets its own file under the app's root directory, named by the time it was taken.
     */
    private void savePhoto(byte[] data) {
        File dir = new File(FileManager.getRootPath(this));
        if (!dir.exists()) {
            // If the directory cannot be made, opening the stream below throws and the failure
            // path runs.
            dir.mkdirs();
        }
        // For example, a capture at millisecond count 1234567890123 is saved as
        // photo_1234567890123.jpg, so each shot gets a separate file.
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            // The close sits inside the try, so an error while closing also takes the failure path
            // and no result is returned.
            out.close();
        } catch (Exception e) {
            // out is still null when the FileOutputStream constructor itself threw, so there is
            // nothing to close.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            AppToast.showLongText(this, "照片保存失败，请重试");
            return;
        }
        // CreateInvoiceActivity reads this "path" extra to show a thumbnail and to upload the
        // file.
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
