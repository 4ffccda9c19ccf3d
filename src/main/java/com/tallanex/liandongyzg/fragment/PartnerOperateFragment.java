/*
 * Supplies four entries keyed "3-1" to "3-4" through initItems. The parent's onCreateView calls
 * initItems to fill the list, and the parent's row taps open the chosen item.
 */
package com.tallanex.liandongyzg.fragment;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.IconItem;

import java.util.ArrayList;

/**
 * 合伙人运营：the third school page, the same list as PartnerSkillFragment with entries "3-1" to
 * "3-4".
 */
public class PartnerOperateFragment extends PartnerSkillFragment {

    /**
     * Builds a new list on each call; the order added is the display order.
     */
    @Override
    protected ArrayList<IconItem> initItems() {
        ArrayList<IconItem> items = new ArrayList<>();
        items.add(new IconItem(R.drawable.icon_left, R.string.screen_bs_3_1, "3-1"));
        items.add(new IconItem(R.drawable.icon_left, R.string.screen_bs_3_2, "3-2"));
        items.add(new IconItem(R.drawable.icon_left, R.string.screen_bs_3_3, "3-3"));
        items.add(new IconItem(R.drawable.icon_left, R.string.screen_bs_3_4, "3-4"));
        return items;
    }
}
