/*
 * Shows a camera preview on this view's surface. The camera opens on attach and is released on
 * detach. The preview starts from whichever happens second: the camera opening or the surface
 * being created. Destroying the surface only stops the preview and leaves the camera open for the
 * next surfaceCreated, while switchCamera and takePicture act on the camera held in mCamera.
 */
package com.tallanex.liandongyzg.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview for the photo screen. The camera is opened while the view is attached and
 * released when it is detached; the preview runs on this view's surface.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera mCamera;
    /**
     * Facing constant passed to Camera.open as the camera index; switchCamera toggles it between
     * back and front.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        openCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseCamera();
        super.onDetachedFromWindow();
    }

    private void openCamera() {
        mCamera = Camera.open(mCameraId);
        mCamera.setDisplayOrientation(90);
        // At attach time the surface may not exist yet; in that case surfaceCreated starts the
        // preview.
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            startPreview(getHolder());
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped before release, and mCamera is nulled so the surface
            // callbacks skip it afterwards.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            // On failure only the stack trace is printed; the preview stays off and the caller is
            // not told.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /** 点击预览时对焦 */
    public void focus() {
        mCamera.autoFocus(null);
    }

    /** 前后摄像头切换（只有一个摄像头时不变） */
    public void switchCamera() {
        // With a single camera this does nothing, and the current camera stays open.
        if (Camera.getNumberOfCameras() > 1) {
            releaseCamera();
            mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            openCamera();
        }
    }

    /** 拍照：JPEG 数据交给 callback，之后预览继续 */
    public void takePicture(final Camera.PictureCallback callback) {
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The camera stops its preview after taking a picture, so the preview is restarted
                // before the caller gets the JPEG bytes.
                camera.startPreview();
                callback.onPictureTaken(data, camera);
            }
        });
    }
}
