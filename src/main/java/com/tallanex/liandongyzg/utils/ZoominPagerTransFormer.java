/*
 * Shrinks ViewPager pages as they leave the centre, scaling both axes by 1 - 0.1 × |position|. For
 * example a page at -0.5 or 0.5 scales to 0.95, and a page two slots away scales to 0.8.
 */
package com.tallanex.liandongyzg.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoominPagerTransFormer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // The first two branches share one formula, as do the last two, so the result depends only
        // on the sign of position.
        if (position < -1){
            view.setScaleX((float) (0.1 * position + 1));
            view.setScaleY((float) (0.1 * position + 1));
        }else if (position <= 0){
            view.setScaleX((float) (0.1 * position + 1));
            view.setScaleY((float) (0.1 * position + 1));
        }else if (position <= 1){
            view.setScaleX((float) (1 - 0.1 * position));
            view.setScaleY((float) (1 - 0.1 * position));
        }else if (position > 1){
            view.setScaleX((float) (1 - 0.1 * position));
            view.setScaleY((float) (1 - 0.1 * position));
        }
    }
}
