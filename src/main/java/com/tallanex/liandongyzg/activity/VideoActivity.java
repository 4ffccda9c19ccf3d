/*
 * Shows a web page in a WebView. onCreate reads a serializable "list" extra and a "title" extra,
 * puts the title in the top bar and calls init, which sets up the WebView and loads the first URL
 * in the list. JavaScript alerts from the page appear as native dialogs.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.List;

public class VideoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.webView)
    WebView webView;

    private Context mContext = this;
    private List<String> list;
    private String title;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @Override
        public void onPageFinished(WebView webView, String s) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

    };
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int i) {


        }

        // Shows the alert text s1 in a dialog that a tap outside cannot dismiss. It confirms the
        // JsResult at once, so the page script continues without waiting for the button, and
        // returns true so the WebView does not show its own alert.
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1,
                                 final JsResult jsResult) {

            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setMessage(s1).setPositiveButton("确定", null);
            builder.setCancelable(false); // 不允许点击周围取消
            builder.create().show();
            jsResult.confirm();

            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        // The cast is unchecked, so the extra must have been put as a serializable list of
        // strings.
        list = (List<String>) getIntent().getSerializableExtra("list");
        title = getIntent().getStringExtra("title");
        mTopBar.setTitle(title);
        init();

    }

    public void init() {
        webView = (WebView) findViewById(R.id.webView);
        // Exposes this activity to the page's JavaScript under the name "android".
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // 设置隐藏或显示原生缩放按钮
        webView.getSettings().setDisplayZoomControls(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //优先使用缓存,没有缓存时从网络拉取
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //开启dom storage api功能
        webSettings.setDomStorageEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        // Built-in zoom handles pinch gestures, while the on-screen zoom buttons stay hidden by
        // setDisplayZoomControls(false) above.
        webSettings.setBuiltInZoomControls(true);

        // Only the first URL of the list is loaded; later entries are not used here.
        webView.loadUrl(list.get(0));
    }

}
