/*
 * Shows a fixed list of four icon entries and opens BusinessSchoolPicActivity for the one tapped.
 * onCreateView inflates the layout, binds views through ButterKnife and then calls initData, which
 * builds the items and attaches the adapter; binding must come first because initData writes to
 * commonListViewShow. onDestroyView unbinds and drops the view and adapter references, so a later
 * onCreateView rebuilds everything. The remaining lifecycle overrides only delegate to their super
 * methods.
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
import com.tallanex.liandongyzg.adapter.CommonAdapter;
import com.tallanex.liandongyzg.adapter.ViewHolder;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.jsondto.IconItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WinFragment extends BaseFragment {

    @BindView(R.id.common_listview_show)
    ListView commonListViewShow;
    /**
     * Holds the binding created in onCreateView; onDestroyView relies on it being set, since it
     * calls unbind without a null check.
     */
    private Unbinder mUnbinder;
    private View orderView;
    private CommonAdapter<IconItem> adapter;

    /**
     * The click handler reads this list by row position, so its order must match the rows the
     * adapter shows.
     */
    private ArrayList<IconItem> mDatas = new ArrayList<>();
    private List<String> list;


    private InitApplication initApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        orderView = inflater.inflate(R.layout.fragment_base_knowlege, container, false);
        initApp = InitApplication.getInstance();
        mUnbinder = ButterKnife.bind(this, orderView);
        //初始化数据
        initData();
        return orderView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws if unbound twice, so onDestroyView must not run again without an
        // onCreateView in between.
        mUnbinder.unbind();
        orderView = null;
        adapter = null;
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

    //初始化数据
    private void initData() {

        list = new ArrayList<>();
        list.add("营业守则");
        list.add("股权配置");
        list.add("群英堂");
        list.add("培训视频");

        mDatas = new ArrayList<>();

        // Every entry uses the same icon; only the string resource and the short code such as
        // "4-1" differ.
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_4_1, "4-1"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_4_2, "4-2"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_4_3, "4-3"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_4_4, "4-4"));

        adapter = new CommonAdapter<IconItem>(getActivity(), mDatas, R.layout.adapter_bussiness_school) {
            @Override
            public void convert(ViewHolder holder, IconItem item, int position) {

                holder.setImageResource(R.id.iv_icon, item.getIamgeId());
                holder.setText(R.id.tv_name, getResources().getString(item.getNameId()));
                // The whole row container takes the click, and each convert call sets a fresh
                // listener, so a recycled row always opens the item at its current position.
                LinearLayout linearLayout = holder.getView(R.id.ll_change_bank);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(getActivity(), BusinessSchoolPicActivity.class);
                        // The item is sent as a Serializable extra under the key "data", so
                        // IconItem must implement Serializable for this cast to succeed.
                        mIntent.putExtra("data", (Serializable) mDatas.get(position));
                        getActivity().startActivity(mIntent);
                    }
                });
            }
        };
        // Because this runs inside onCreateView, the list already has its rows when the view is
        // returned.
        commonListViewShow.setAdapter(adapter);


    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

    }

    @Override
    protected void reuseView(boolean isReuse) {
        super.reuseView(isReuse);

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
