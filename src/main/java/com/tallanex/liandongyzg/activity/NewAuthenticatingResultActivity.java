/*
 * Shows the notice that real-name authentication data was submitted, with a top bar titled 实名认证
 * and a sure button that only finishes the screen. It sends no request and reads no extras.
 */
package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
import android.view.View;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

/**
 * 实名认证已提交：OCRResultActivity opens it once the server has accepted the authentication
 * data. The review itself happens on the server.
 */
public class NewAuthenticatingResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_new_authenticating_result);
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        mTopBar.setTitle("实名认证");
        InitApplication.getInstance().addActivity(this);
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen; whatever lies beneath it in the back stack shows
                // again.
                finish();
            }
        });
    }
}
