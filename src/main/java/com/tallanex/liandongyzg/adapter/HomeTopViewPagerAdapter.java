/*
 * Serves a ViewPager from a fixed list of already-built page views. Pages are added to the pager
 * when they are needed and removed when they are dropped. Each view serves as its own page key.
 */
package com.tallanex.liandongyzg.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HomeTopViewPagerAdapter extends PagerAdapter {
    private List<View> myViewList;

    public HomeTopViewPagerAdapter(List<View> myViewList) {
        super();
        this.myViewList = myViewList;
    }

    @Override
    public int getCount() {
        return myViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so a page in the list must not already be attached
        // elsewhere when it is added.
        container.addView(myViewList.get(position));
        return myViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(myViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity compare works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
