/*
 * Shows a fixed five-row list of learning topics and opens a page for the tapped row. onCreateView
 * inflates the layout, binds the ListView through ButterKnife and then calls initData. initData
 * builds the rows from drawable and string resource ids and attaches a CommonAdapter whose convert
 * fills each row and sets its click handler. Rows 0 to 3 open BusinessSchoolPicActivity carrying
 * the tapped IconItem, and row 4 opens VideoActivity. The binding made in onCreateView is released
 * in onDestroy.
 */
package com.tallanex.liandongyzg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.BusinessSchoolPicActivity;
import com.tallanex.liandongyzg.activity.VideoActivity;
import com.tallanex.liandongyzg.adapter.CommonAdapter;
import com.tallanex.liandongyzg.adapter.ViewHolder;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.IconItem;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseKnowledgeFragment extends BaseFragment {
    @BindView(R.id.common_listview_show)
    ListView commonListViewShow;
    private View orderView;
    private Unbinder mUnbinder;
    private InitApplication initApp;
    private CommonAdapter<IconItem> adapter;
    private ArrayList<IconItem> mDatas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container; ButterKnife binds against this returned
        // view, so binding must come after inflation.
        orderView = inflater.inflate(R.layout.fragment_base_knowlege, container, false);
        initApp = InitApplication.getInstance();
        // Must run before initData, which uses commonListViewShow; the Unbinder is kept for
        // onDestroy.
        mUnbinder = ButterKnife.bind(this, orderView);
        initData();
        return orderView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound ListView field through the Unbinder created in onCreateView.
        mUnbinder.unbind();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Replaces mDatas with a new list, and the click handlers below read mDatas when a row is
     * tapped, so they see these five items in this order; each item pairs an icon resource, a name
     * string resource and a string such as "1-1".
     */
    private void initData() {
        mDatas = new ArrayList<>();
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_1_1,"1-1"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_1_2,"1-2"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_1_3,"1-3"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_1_4,"1-4"));
        mDatas.add(new IconItem(R.drawable.icon_carma, R.string.bs_1_5,"1-5"));
        adapter = new CommonAdapter<IconItem>(getActivity(), mDatas, R.layout.adapter_bussiness_school) {

            @Override
            public void convert(ViewHolder holder, final IconItem man,final int position) {
                holder.setImageResource(R.id.iv_icon, man.getIamgeId());
                holder.setText(R.id.tv_name, BaseKnowledgeFragment.this.getResources().getString(man.getNameId()));
                LinearLayout ll_change_bank = (LinearLayout) holder.getView(R.id.ll_change_bank);
                ll_change_bank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // the last item opens the video page
                        if (position == 4) {
                            intent.setClass(getActivity(), VideoActivity.class);
                        } else {
                            intent.setClass(getActivity(), BusinessSchoolPicActivity.class);
                            // For position 2 this passes the third item, built with
                            // R.string.bs_1_3, under the key "data".
                            intent.putExtra("data", (Serializable) mDatas.get(position));
                        }
                        getActivity().startActivity(intent);
                    }
                });
            }
        };
        // Runs inside onCreateView, so the list is filled again each time the view is created.
        commonListViewShow.setAdapter(adapter);
    }

    /**
     * Only delegates to BaseFragment; the list here does not depend on visibility callbacks.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected void reuseView(boolean isFragmentVisible) {
        super.reuseView(isFragmentVisible);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
