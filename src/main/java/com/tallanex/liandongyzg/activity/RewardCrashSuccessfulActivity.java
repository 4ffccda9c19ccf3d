/*
 * Confirms a finished withdrawal by showing the amount from the "money" extra followed by 元; the
 * confirm button just closes the screen.
 */
package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

/**
 * 提现成功：shows the amount that RewardCashActivity passes in the "money" extra.
 */
public class RewardCrashSuccessfulActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_reward_crash_successful);
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        mTopBar.setTitle("提现");
        InitApplication.getInstance().addActivity(this);
        TextView money = (TextView) findViewById(R.id.money);
        // Without the extra the text reads null元, since the null string is concatenated.
        money.setText(getIntent().getStringExtra("money") + "元");
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
