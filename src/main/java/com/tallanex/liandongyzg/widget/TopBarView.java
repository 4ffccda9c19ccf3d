/*
 * Builds a title bar in code inside a RelativeLayout: a back text at the left, a centred title,
 * and at the right an image and two text actions that stay GONE until a setter shows them. The
 * back click reads mActivity and isFinishAll when it happens, so setActivity and setFinishAll can
 * be called after construction. The getters hand out the right-side views so that screens can
 * attach their own listeners.
 */
package com.tallanex.liandongyzg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.CloseActivity;

/**
 * 标题栏：back button at the left, the title in the middle, and at the right an icon
 * (setRightVisible) or a text action (setRightText) with a second text action left of it
 * (setRightLeftText). The screens set the right actions' click listeners through the getters.
 */
public class TopBarView extends RelativeLayout {

    private TextView mTvBack;
    private TextView mTvTitle;
    public ImageView mIvRight;
    private TextView mTvRight;
    private TextView mTvRightLeft;
    /**
     * Null until setActivity is called; while it is null the back button does nothing.
     */
    private Activity mActivity;
    private boolean isFinishAll;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp converts by display density and truncates; e.g. 12 dp at density 2.75 gives 33 px.
        int pad = dp(12);
        setMinimumHeight(dp(48));
        setBackgroundResource(R.color.app_title);

        mTvBack = text(context, 20);
        mTvBack.setText("〈");
        mTvBack.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams back = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        back.addRule(ALIGN_PARENT_LEFT);
        back.addRule(CENTER_VERTICAL);
        addView(mTvBack, back);
        mTvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    if (isFinishAll) {
                        // isFinishAll chooses between CloseActivity.close and finishing only this
                        // activity.
                        CloseActivity.close(mActivity);
                    } else {
                        mActivity.finish();
                    }
                }
            }
        });

        mTvTitle = text(context, 18);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not between the side views.
        title.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, title);

        mIvRight = new ImageView(context);
        mIvRight.setImageResource(android.R.drawable.ic_input_add);
        mIvRight.setPadding(pad, pad / 2, pad, pad / 2);
        mIvRight.setVisibility(GONE);
        // Fixed at 48 dp wide. It takes the same right-edge spot as mTvRight, so the two overlap
        // if both are shown.
        LayoutParams ivRight = new LayoutParams(dp(48), LayoutParams.WRAP_CONTENT);
        ivRight.addRule(ALIGN_PARENT_RIGHT);
        ivRight.addRule(CENTER_VERTICAL);
        addView(mIvRight, ivRight);

        mTvRight = text(context, 15);
        // LEFT_OF needs an id to point at, so mTvRight gets one from generateViewId, which does
        // not clash with other generated ids.
        mTvRight.setId(View.generateViewId());
        mTvRight.setPadding(pad, pad / 2, pad, pad / 2);
        mTvRight.setVisibility(GONE);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        right.addRule(ALIGN_PARENT_RIGHT);
        right.addRule(CENTER_VERTICAL);
        addView(mTvRight, right);

        mTvRightLeft = text(context, 15);
        // No right padding, because mTvRight's left padding already spaces the two texts.
        mTvRightLeft.setPadding(pad, pad / 2, 0, pad / 2);
        mTvRightLeft.setVisibility(GONE);
        LayoutParams rightLeft = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLeft.addRule(LEFT_OF, mTvRight.getId());
        rightLeft.addRule(CENTER_VERTICAL);
        addView(mTvRightLeft, rightLeft);
    }

    private TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        // Sizes are in sp, so they follow the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /** The back button finishes this activity. */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /** With true, the back button closes every screen kept by CloseActivity instead. */
    public void setFinishAll(boolean finishAll) {
        isFinishAll = finishAll;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setRightVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space.
        mIvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView getmIvRight() {
        return mIvRight;
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
    }

    public TextView getmTvRight() {
        return mTvRight;
    }

    public void setRightLeftText(String text) {
        mTvRightLeft.setText(text);
        mTvRightLeft.setVisibility(VISIBLE);
    }

    public TextView getmTvRightLeft() {
        return mTvRightLeft;
    }
}
