package com.tallanex.liandongyzg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tallanex.liandongyzg.jsondto.AgentRoll;

/**
 * 广告轮播：a ViewPager that moves to its next page every delay ms and wraps from the last page
 * back to the first. It only turns while it has more than one page.
 */
public class CycleViewPager extends ViewPager {

    private int mDelay;
    private boolean isCycle = true;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
                postDelayed(this, mDelay);
            }
        }
    };

    public CycleViewPager(Context context) {
        super(context);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置滚动间隔（毫秒） */
    public void setDelay(int delay) {
        mDelay = delay;
        removeCallbacks(mNextPage);
        if (isCycle && getAdapter() != null && getAdapter().getCount() > 1) {
            postDelayed(mNextPage, mDelay);
        }
    }

    /** 是否循环轮播 */
    public boolean isCycle() {
        return isCycle;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    /** 广告点击 */
    public interface ImageCycleViewListener {
        void onImageClick(AgentRoll info, int position, View imageView);
    }
}
