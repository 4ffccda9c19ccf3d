/*
 * Shows one message in full. onCreate binds the views, registers the screen with the application
 * and sets the title bar text. setUpView then fills the title, date and body from the msgTitle,
 * msgDate and msgContent intent extras.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.detail_title)
    TextView mTitle;
    @BindView(R.id.detail_date)
    TextView mDate;
    @BindView(R.id.detail_content)
    TextView mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle(getResources().getString(R.string.home_message));
        // Must come after ButterKnife.bind, since setUpView writes to the bound TextViews.
        setUpView();
    }

    private void setUpView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("msgTitle");
        String date = intent.getStringExtra("msgDate");
        String contentString = intent.getStringExtra("msgContent");
        intent.getIntExtra("size", 0);

        mTitle.setText(title);
        mTitle.setTextColor(mTitle.getResources().getColor(R.color.black));
        mDate.setText(date);
        // Five leading spaces act as a first-line indent; a missing extra appears as the text null
        // after them.
        mContent.setText("     " + contentString);


    }
}
