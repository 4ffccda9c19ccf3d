/*
 * Runs a subclass's request on a shared thread pool, reports status to an optional Handler, and
 * calls handleResult on the main thread unless cancelled. execute calls handlePreExecute
 * synchronously, so it belongs on the main thread.
 */
package com.tallanex.liandongyzg.net;

import android.os.Handler;
import android.os.Looper;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.utils.AppLog;
import com.tallanex.liandongyzg.utils.HttpUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 网络请求任务。execute 时在主线程调 handlePreExecute，
 * 在后台线程调 handleNetworkProcess，结束后回到主线程调 handleResult。
 * 设置了 dialogId 时，请求前后向 handler 发送 R.id.ui_show_dialog / R.id.ui_dismiss_dialog；
 * 请求失败（抛异常或 handleNetworkProcess 不返回 "0"）时发送 R.id.ui_show_text，
 * msg.arg1 为提示文字的字符串资源 id。
 */
public abstract class NetAsyncTask {

    private static final String TAG = "NetAsyncTask";
    /**
     * One cached pool shared by every task: threads are created as needed and idle ones reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected HttpUtils httptask;
    private Handler mHandler;
    /**
     * 0 means no dialog messages; any other value only switches them on and is never sent itself.
     */
    private int dialogId = 0;
    private Future<?> mFuture;
    /**
     * volatile because cancel writes it on the calling thread and the posted runnable reads it on
     * the main thread.
     */
    private volatile boolean mCancelled;

    public NetAsyncTask(Handler handler) {
        this.mHandler = handler;
        this.httptask = new HttpUtils();
    }

    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    public void execute(final String... params) {
        handlePreExecute();
        if (dialogId != 0 && mHandler != null) {
            mHandler.sendEmptyMessage(R.id.ui_show_dialog);
        }
        // Each execute replaces mFuture, so cancel reaches only the latest submission.
        mFuture = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                String code;
                try {
                    code = handleNetworkProcess(params);
                } catch (Exception e) {
                    AppLog.i(TAG, "请求失败：" + e);
                    code = null;
                }
                if (mHandler != null) {
                    if (dialogId != 0) {
                        mHandler.sendEmptyMessage(R.id.ui_dismiss_dialog);
                    }
                    // "0".equals also covers a null code; any other value, say "1", sends
                    // ui_show_text with arg1 set to R.string.net_request_fail.
                    if (!"0".equals(code)) {
                        mHandler.sendMessage(mHandler.obtainMessage(R.id.ui_show_text,
                                R.string.net_request_fail, 0));
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // handleResult runs after failures too; it is skipped only if cancel ran
                        // before this point.
                        if (!mCancelled) {
                            handleResult();
                        }
                    }
                });
            }
        });
    }

    /**
     * 取消请求：之后不再调 handleResult
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        mCancelled = true;
        // Returns false before execute or once the work has finished, yet the flag still
        // suppresses a pending handleResult; if the pool never starts the work, no dismiss message
        // is sent either.
        return mFuture != null && mFuture.cancel(mayInterruptIfRunning);
    }

    /**
     * 请求前，主线程
     */
    protected abstract void handlePreExecute();

    /**
     * 请求，后台线程；返回 "0" 表示拿到了返回数据
     */
    protected abstract String handleNetworkProcess(String... params) throws Exception;

    /**
     * 请求结束后，主线程
     */
    protected abstract void handleResult();
}
