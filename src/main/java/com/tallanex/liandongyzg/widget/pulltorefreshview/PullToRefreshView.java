package com.tallanex.liandongyzg.widget.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载: a vertical LinearLayout around one scrolling child (a ListView, ScrollView...)
 * from the layout. Pulling down while the child is at its top shows the header; released past the
 * header's height, the header stays in "refreshing" and OnHeaderRefreshListener is called. Pulling
 * up at the child's bottom does the same with the footer and OnFooterRefreshListener. The caller
 * ends either state with onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

    private static final int NORMAL = 0;
    private static final int REFRESHING = 1;

    private TextView mHeaderView;
    private TextView mFooterView;
    private View mContentView;
    private int mHeaderHeight;
    private int mTouchSlop;
    private float mDownY;
    private float mLastY;
    /** 1 while the header is pulled, -1 while the footer is pulled, 0 otherwise. */
    private int mPullDirection;
    private int mHeaderState = NORMAL;
    private int mFooterState = NORMAL;
    private boolean mFooterRefresh = true;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mHeaderView = newBarView(context, "下拉刷新");
        LayoutParams header = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        header.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, header);
    }

    private TextView newBarView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the layout's child sits between the header and the footer
        mContentView = getChildAt(1);
        mFooterView = newBarView(getContext(), "上拉加载更多");
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
    }

    private boolean canPullDown() {
        return mOnHeaderRefreshListener != null && mHeaderState != REFRESHING && mFooterState != REFRESHING
                && mContentView != null && !mContentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mFooterRefresh && mFooterView.getVisibility() == VISIBLE && mOnFooterRefreshListener != null
                && mHeaderState != REFRESHING && mFooterState != REFRESHING
                && mContentView != null && !mContentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mLastY = mDownY;
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return startPull(e.getY());
        }
        return false;
    }

    /** Decides from the finger's distance whether a header or footer pull starts. */
    private boolean startPull(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mPullDirection = 1;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mPullDirection = -1;
        }
        if (mPullDirection != 0) {
            mLastY = y;
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // the child did not take the touch: follow it here
                mDownY = e.getY();
                mPullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == 0 && !startPull(e.getY())) {
                    return true;
                }
                // the header moves by half the finger's distance
                int margin = getHeaderTopMargin() + (int) ((e.getY() - mLastY) / 2);
                mLastY = e.getY();
                if (mPullDirection == 1) {
                    margin = Math.max(margin, -mHeaderHeight);
                    mHeaderView.setText(margin >= 0 ? "松开刷新" : "下拉刷新");
                } else {
                    margin = Math.min(margin, -mHeaderHeight);
                    mFooterView.setText(margin <= -2 * mHeaderHeight ? "松开加载" : "上拉加载更多");
                }
                setHeaderTopMargin(margin);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullDirection == 1 && getHeaderTopMargin() >= 0) {
                    headerRefreshing();
                    mOnHeaderRefreshListener.onHeaderRefresh(this);
                } else if (mPullDirection == -1 && getHeaderTopMargin() <= -2 * mHeaderHeight) {
                    footerRefreshing();
                    mOnFooterRefreshListener.onFooterRefresh(this);
                } else if (mPullDirection != 0) {
                    setHeaderTopMargin(-mHeaderHeight);
                }
                mPullDirection = 0;
                return true;
        }
        return super.onTouchEvent(e);
    }

    /** Shows the header in its refreshing state; it does not call the listener. */
    public void headerRefreshing() {
        mHeaderState = REFRESHING;
        mHeaderView.setText("正在刷新...");
        setHeaderTopMargin(0);
    }

    private void footerRefreshing() {
        mFooterState = REFRESHING;
        mFooterView.setText("正在加载...");
        setHeaderTopMargin(-2 * mHeaderHeight);
    }

    /** 头部刷新完成：hides the header again. */
    public void onHeaderRefreshComplete() {
        mHeaderState = NORMAL;
        mHeaderView.setText("下拉刷新");
        setHeaderTopMargin(-mHeaderHeight);
    }

    /** 底部加载完成：hides the footer again. */
    public void onFooterRefreshComplete() {
        mFooterState = NORMAL;
        mFooterView.setText("上拉加载更多");
        if (mHeaderState != REFRESHING) {
            setHeaderTopMargin(-mHeaderHeight);
        }
    }

    /** Switches pull-up loading on or off. */
    public void setFooterRefresh(boolean footerRefresh) {
        mFooterRefresh = footerRefresh;
    }

    /** Hides the footer; pulling up then loads nothing. */
    public void setFooterInvisible() {
        mFooterView.setVisibility(GONE);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
