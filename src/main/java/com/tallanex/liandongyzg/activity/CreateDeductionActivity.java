/*
 * Shows a confirmation screen made of a titled top bar and a list. onCreate binds the views,
 * registers the activity with CloseActivity and the application's activity list, and sets the
 * title. Nothing in this class fills the list.
 */
package com.tallanex.liandongyzg.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

public class CreateDeductionActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_deduction);
        // Binding must follow setContentView so the annotated views can be found in the layout.
        ButterKnife.bind(this);

        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        topBarView.setTitle("确认创建");
    }
}
