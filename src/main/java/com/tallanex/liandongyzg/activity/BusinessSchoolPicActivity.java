/*
 * Shows a titled vertical list built from strings passed in the launching intent: the "title"
 * extra goes to the top bar and the "list" extra feeds BusinessSchoolPicAdapter.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.adapter.BusinessSchoolPicAdapter;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

import java.util.List;

/**
 * 商学院图文
 */

public class BusinessSchoolPicActivity extends BaseFragmentActivity {

    private Context mContext = this;
    private List<String> list;
    private BusinessSchoolPicAdapter adapter;
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.listView)
    RecyclerView listView;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_school_pic);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);

        // The cast is unchecked; a missing extra leaves list null.
        list = (List<String>) getIntent().getSerializableExtra("list");
        title = getIntent().getStringExtra("title");
        mTopBar.setTitle(title);
        listView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // With a null or empty list no adapter is set, so the RecyclerView shows nothing.
        if (list != null && list.size() > 0){
            adapter = new BusinessSchoolPicAdapter(mContext, list);
            listView.setAdapter(adapter);
        }
    }
}
