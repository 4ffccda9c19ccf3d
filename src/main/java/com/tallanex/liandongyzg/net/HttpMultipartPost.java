/*
 * Builds a multipart body from a list of parameter maps, sends it with HttpUtils.post on a new
 * thread per execute call, and hands the reply text to handleResult on the main thread. The
 * optional Handler only receives the show and dismiss messages; the result goes through a separate
 * main-looper Handler, so it does not depend on which thread mHandler belongs to.
 */
package com.tallanex.liandongyzg.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.utils.AppLog;
import com.tallanex.liandongyzg.utils.HttpUtils;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片上传（multipart/form-data）。
 * params 中含 "path" 的项是一个文件：以 fileKey 为字段名、"name"（没有时用文件名）为文件名上传；
 * 其它项的每个键值作为普通文本字段（例如 requestData）。
 * 上传前后向 handler 发送 R.id.ui_show_dialog / R.id.ui_dismiss_dialog，
 * 结束后在主线程调用 handleResult(返回内容)，失败时返回内容为 null。
 */
public abstract class HttpMultipartPost {

    private static final String TAG = "HttpMultipartPost";

    private List<Map<String, String>> params;
    private String url;
    private String fileKey;
    private Handler mHandler;

    public HttpMultipartPost(Context context, List<Map<String, String>> params, String url,
                             String fileKey, Handler handler) {
        this.params = params;
        this.url = url;
        this.fileKey = fileKey;
        this.mHandler = handler;
    }

    public void execute() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(R.id.ui_show_dialog);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                // Any exception, including a null params list, leaves result null; handleResult is
                // still called.
                try {
                    result = upload();
                } catch (Exception e) {
                    AppLog.i(TAG, "上传失败：" + e);
                }
                final String body = result;
                if (mHandler != null) {
                    // Sent whether the upload succeeded or not, so a shown dialog is always asked
                    // to close.
                    mHandler.sendEmptyMessage(R.id.ui_dismiss_dialog);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(body);
                    }
                });
            }
        }).start();
    }

    private String upload() throws Exception {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.setCharset(StandardCharsets.UTF_8);
        ContentType text = ContentType.create("text/plain", StandardCharsets.UTF_8);
        for (Map<String, String> item : params) {
            if (item == null) {
                continue;
            }
            // An item with "path" becomes one file part; its keys other than "name" are not sent
            // as text.
            String path = item.get("path");
            if (path != null) {
                File file = new File(path);
                String name = item.get("name") != null ? item.get("name") : file.getName();
                // Every file part is labelled image/jpeg whatever the file holds, and all file
                // items share the field name fileKey.
                builder.addBinaryBody(fileKey, file, ContentType.create("image/jpeg"), name);
            } else {
                for (Map.Entry<String, String> entry : item.entrySet()) {
                    // A null value is sent as an empty text field rather than skipped.
                    builder.addTextBody(entry.getKey(), entry.getValue() == null ? "" : entry.getValue(), text);
                }
            }
        }
        HttpEntity entity = builder.build();
        // The whole body, files included, is written into memory before sending.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        entity.writeTo(out);
        Map<String, String> headers = new HashMap<>();
        // The Content-Type carries the boundary generated for this entity, so it must come from
        // the same entity that wrote the bytes.
        headers.put("Content-Type", entity.getContentType().getValue());
        return HttpUtils.post(url, headers, out.toByteArray());
    }

    /**
     * 主线程；result 为服务器返回内容，失败时为 null
     */
    protected abstract void handleResult(String result);
}
