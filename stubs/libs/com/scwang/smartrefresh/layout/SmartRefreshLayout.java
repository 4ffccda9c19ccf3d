// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout)
// (own code written from this app's callers; not the library's source).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh around one content view (declared as its child in the layout).
 * Pulling the content down when it is at its top, past the header height, and releasing calls
 * the OnRefreshListener; pulling it up when it is at its end calls the OnLoadMoreListener.
 * The header or footer stays shown until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private RefreshHeader header;
    private TextView footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final int triggerHeight;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int drag;
    private int pull;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the header maker for the layouts shown from now on. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = getContext().getColor(primaryColorId[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        applyFooterColors();
    }

    /** Ends the refresh started by a pull-down: the header goes away. */
    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.onStateChanged(RefreshHeader.STATE_PULL);
            setHeight(header.getView(), 0);
        }
    }

    /** Ends the load started by a pull-up: the footer goes away. */
    public void finishLoadMore() {
        loading = false;
        if (footer != null) {
            setHeight(footer, 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header != null) {
            return;
        }
        // The content declared in the layout takes the room left by the header and the footer.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.height = 0;
            params.weight = 1f;
        }
        header = sHeaderCreator != null
                ? sHeaderCreator.createRefreshHeader(getContext(), this)
                : new ClassicsHeader(getContext());
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setText("正在加载...");
        applyFooterColors();
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a vertical drag; true while it pulls the header or the footer out. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (drag == 0 && !refreshing && !loading && header != null) {
                    if (dy > touchSlop && !canScroll(this, -1)) {
                        drag = 1;
                    } else if (dy < -touchSlop && !canScroll(this, 1)) {
                        drag = -1;
                    }
                }
                if (drag != 0) {
                    // Half the finger's way, so the pull feels held back.
                    pull = (int) Math.max(0, dy * drag / 2);
                    if (drag > 0) {
                        header.onStateChanged(pull >= triggerHeight
                                ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                        setHeight(header.getView(), pull);
                    } else {
                        setHeight(footer, pull);
                    }
                }
                return drag != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragged = drag != 0;
                if (drag > 0) {
                    if (pull >= triggerHeight) {
                        refreshing = true;
                        header.onStateChanged(RefreshHeader.STATE_REFRESHING);
                        setHeight(header.getView(), triggerHeight);
                        refreshListener.onRefresh(this);
                    } else {
                        finishRefresh();
                    }
                } else if (drag < 0) {
                    if (pull >= triggerHeight) {
                        loading = true;
                        setHeight(footer, triggerHeight);
                        loadMoreListener.onLoadMore(this);
                    } else {
                        finishLoadMore();
                    }
                }
                drag = 0;
                return dragged;
            default:
                return drag != 0;
        }
    }

    /** Whether the view, or a shown view group inside it, can still scroll in that direction. */
    private boolean canScroll(View view, int direction) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (view != this && group.canScrollVertically(direction)) {
                return true;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void applyFooterColors() {
        if (footer != null && primaryColors != null) {
            if (primaryColors.length > 0) {
                footer.setBackgroundColor(primaryColors[0]);
            }
            if (primaryColors.length > 1) {
                footer.setTextColor(primaryColors[1]);
            }
        }
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
