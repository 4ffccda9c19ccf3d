/*
 * Shows the about page: a top bar titled 关于我们 that is tied to this activity, and a text line with
 * the version name read from ConfigManager, prefixed with 版本号.
 */
package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.utils.ConfigManager;
import com.tallanex.liandongyzg.widget.TopBarView;

/**
 * 关于我们：应用名称与当前版本号
 */
public class AboutOursActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_about_ours);
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        topBarView.setActivity(this);
        topBarView.setTitle("关于我们");
        // Registers with InitApplication like the other pages.
        InitApplication.getInstance().addActivity(this);
        TextView version = (TextView) findViewById(R.id.version_text);
        version.setText("版本号：" + ConfigManager.getVersionName());
    }
}
