/*
 * Downloads a file from a URL on a new thread into update.apk under FileManager's root path,
 * showing a horizontal progress dialog, then opens it with the package installer. The download
 * thread never touches the dialog directly: progress, dismissal and the install or failure toast
 * are all posted to a main-looper Handler. execute must run where a dialog can be shown, since it
 * creates and shows one before starting the thread.
 */
package com.tallanex.liandongyzg.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.tallanex.liandongyzg.utils.AppLog;
import com.tallanex.liandongyzg.utils.AppToast;
import com.tallanex.liandongyzg.utils.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本 apk 并打开安装界面，下载时显示进度
 */
public class DownloadInstall {

    private static final String TAG = "DownloadInstall";

    private Context mContext;
    private ProgressDialog mDialog;
    /**
     * Bound to the main looper, so runnables posted from the download thread run on the UI thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public DownloadInstall(Context context) {
        this.mContext = context;
    }

    public void execute(final String downUrl) {
        mDialog = new ProgressDialog(mContext);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setTitle("正在下载");
        // Not cancelable, so the dialog stays up until the posted dismiss runs, on success or
        // failure.
        mDialog.setCancelable(false);
        mDialog.setMax(100);
        mDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = null;
                try {
                    // Any exception, like a null return for a non-200 reply, leaves apk null and
                    // ends in the failure toast.
                    apk = download(downUrl);
                } catch (Exception e) {
                    AppLog.i(TAG, "下载失败：" + e);
                }
                final File file = apk;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.dismiss();
                        if (file == null) {
                            AppToast.showLongText(mContext, "下载失败");
                        } else {
                            install(file);
                        }
                    }
                });
            }
        }).start();
    }

    private File download(String downUrl) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(downUrl).openConnection();
        // A connect over 15 s or a read stall over 30 s throws, which execute catches as a failed
        // download.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            return null;
        }
        // This is -1 when the server sends no length; then no progress is posted and the bar stays
        // at 0 until it closes.
        final int total = conn.getContentLength();
        File dir = new File(FileManager.getRootPath(mContext));
        dir.mkdirs();
        // The same name is reused, so each download overwrites the previous file.
        File file = new File(dir, "update.apk");
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            long done = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // done is a long, so done * 100 cannot overflow; 3,000,000 of 6,000,000 bytes
                    // gives 50.
                    final int progress = (int) (done * 100 / total);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialog.setProgress(progress);
                        }
                    });
                }
            }
        } finally {
            // Runs after try-with-resources has closed the streams, also when reading or writing
            // throws.
            conn.disconnect();
        }
        return file;
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The installer reads the file through this app's FileProvider, as Android 7 and later
        // refuse a plain file address.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets startActivity work from a non-Activity context; the grant lets the
        // installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
