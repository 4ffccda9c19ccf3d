/*
 * Shows the web page at InitApplication.cardUrl under a top bar, with a button that opens
 * QRCodeActivity. Only the top bar is bound through ButterKnife; init finds the other views by
 * hand, starts the load and configures the WebView. The two client objects drive the progress bar.
 * It is shown when a page starts and updated as it loads, and on finish it is hidden while the
 * button row and web view are revealed.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

public class IntroduceCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    private Button to_qr;
    private ProgressBar progressBar;
    private RelativeLayout button_layout;
    //页面
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_card);
        InitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("推荐办卡");
        init();
    }

    /**
     * Must run after setContentView and ButterKnife.bind, since findViewById needs the inflated
     * layout.
     */
    public void init() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        button_layout = (RelativeLayout) findViewById(R.id.button_layout);
        to_qr = (Button) findViewById(R.id.to_qr);
        to_qr.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webView_icon);
        webView.loadUrl(InitApplication.cardUrl);
        // Exposes this activity to page scripts under the name "android".
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置出现缩放工具
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts QRCodeActivity on top; this page stays on the back stack.
            case R.id.to_qr:
                Intent i = new Intent(IntroduceCardActivity.this, QRCodeActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so init can
     * already pass this client.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            // The alert becomes a native dialog, but result.confirm() runs right after show(), so
            // the page script continues without waiting for the tap. Returning true stops the
            // WebView from showing its own dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, the same as a ProgressBar's default maximum, so it
            // is passed as is.
            progressBar.setProgress(newProgress);
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            button_layout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The default returns false, so the WebView follows links itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


}
