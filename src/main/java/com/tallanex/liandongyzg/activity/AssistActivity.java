package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.widget.TopBarView;

/**
 * 网页展示。The "display" extra picks the page: 7 the ad's "targetUrl", 16 the user service
 * agreement, 18 the privacy agreement (the same pages GuideActivity shows), 19 the online service
 * page from BuildConfig.ONLINESERVICEURL.
 */
public class AssistActivity extends BaseActivity {
    private TopBarView mTopBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_assist);
        mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links open inside this page rather than in another app.
        webView.setWebViewClient(new WebViewClient());

        String url = null;
        switch (getIntent().getIntExtra("display", 0)) {
            case 7:
                mTopBar.setTitle("活动详情");
                url = getIntent().getStringExtra("targetUrl");
                break;
            case 16:
                mTopBar.setTitle("用户服务协议");
                url = "https://portal.example/agent/userProtocol.html";
                break;
            case 18:
                mTopBar.setTitle("隐私协议");
                url = "https://portal.example/agent/Cooperate.html";
                break;
            case 19:
                mTopBar.setTitle("客服热线");
                url = BuildConfig.ONLINESERVICEURL;
                break;
            default:
                break;
        }
        // An unknown display value or a missing address leaves the page blank.
        if (url != null && !"".equals(url)) {
            webView.loadUrl(url);
        }
    }
}
