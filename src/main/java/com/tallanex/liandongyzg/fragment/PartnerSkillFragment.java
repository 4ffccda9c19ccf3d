/*
 * Shows a fixed, locally built list of business-school entries; nothing is loaded from the
 * network. onCreateView asks initItems for the entries, keeps them in mDatas, and binds each row's
 * icon and name. A tap on a row's ll_change_bank layout sends that IconItem to
 * BusinessSchoolPicActivity. Subclasses change only initItems.
 */
package com.tallanex.liandongyzg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.BusinessSchoolPicActivity;
import com.tallanex.liandongyzg.adapter.CommonAdapter;
import com.tallanex.liandongyzg.adapter.ViewHolder;
import com.tallanex.liandongyzg.jsondto.IconItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 合伙人技能：the second school page, a fixed list like BaseKnowledgeFragment and WinFragment
 * (entries "2-1" to "2-4"). Tapping a row opens BusinessSchoolPicActivity with that row's item.
 */
public class PartnerSkillFragment extends BaseFragment {

    /**
     * Set in onCreateView; the click listeners read it by row position.
     */
    private ArrayList<IconItem> mDatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_knowlege, container, false);
        ListView commonListViewShow = (ListView) view.findViewById(R.id.common_listview_show);
        // Called on every view creation, so each rebuilt view gets a fresh list from initItems.
        mDatas = initItems();
        commonListViewShow.setAdapter(new CommonAdapter<IconItem>(getActivity(), mDatas, R.layout.adapter_bussiness_school) {
            @Override
            public void convert(ViewHolder holder, IconItem item, final int position) {
                holder.setImageResource(R.id.iv_icon, item.getIamgeId());
                // nameId is a string resource id, resolved to text here.
                holder.setText(R.id.tv_name, getResources().getString(item.getNameId()));
                LinearLayout linearLayout = holder.getView(R.id.ll_change_bank);
                // A new listener is set on each bind, and position is final, so the tap opens the
                // item the row shows at that bind.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BusinessSchoolPicActivity.class);
                        // The cast picks the Serializable overload of putExtra.
                        intent.putExtra("data", (Serializable) mDatas.get(position));
                        getActivity().startActivity(intent);
                    }
                });
            }
        });
        return view;
    }

    /**
     * The page's entries, in display order.
     */
    protected ArrayList<IconItem> initItems() {
        // Each entry pairs the same left icon with a name string and a key such as "2-1".
        ArrayList<IconItem> items = new ArrayList<>();
        items.add(new IconItem(R.drawable.icon_left, R.string.screen_bs_2_1, "2-1"));
        items.add(new IconItem(R.drawable.icon_left, R.string.screen_bs_2_2, "2-2"));
        items.add(new IconItem(R.drawable.icon_left, R.string.screen_bs_2_3, "2-3"));
        items.add(new IconItem(R.drawable.icon_left, R.string.screen_bs_2_4, "2-4"));
        return items;
    }
}
