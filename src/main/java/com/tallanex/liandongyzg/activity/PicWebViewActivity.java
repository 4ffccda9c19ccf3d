package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.List;

/**
 * 商学院图文网页：the "title" extra is the top bar title and the first address of the "list"
 * extra (the entry's target URLs) is shown in the page.
 */
public class PicWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_pic_web_view);
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle(getIntent().getStringExtra("title"));

        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());

        // With no list, or an empty one, the page stays blank.
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        if (list != null && list.size() > 0) {
            webView.loadUrl(list.get(0));
        }
    }
}
