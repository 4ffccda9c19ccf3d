package com.tallanex.liandongyzg.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.tallanex.liandongyzg.adapter.HomeTopViewPagerAdapter;

import java.util.List;

/**
 * 引导页：the guide pages side by side in a ViewPager, swiped through one at a time.
 */
public class GuideLayout extends FrameLayout {

    private ViewPager mViewPager;

    public GuideLayout(Context context) {
        super(context);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 设置引导页 */
    public void init(List<View> views) {
        mViewPager.setAdapter(new HomeTopViewPagerAdapter(views));
    }
}
