/*
 * Draws the rows of a NumericWheelDateAdapter as a vertical wheel and lets a drag turn it. The
 * measured height is mVisibleItems rows of mItemHeight. onDraw paints the rows around
 * mCurrentItem, shifted by mOffset, the drag distance not yet turned into a row change.
 * onTouchEvent adds each move to mOffset, and every half row passed steps mCurrentItem through
 * setCurrentItem. On release mOffset drops to zero, and the listeners hear of start and finish
 * once per drag. Until an adapter with at least one row is set, drawing and touch do nothing.
 */
package com.tallanex.liandongyzg.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期滚轮：shows visibleItems rows of its NumericWheelDateAdapter with the current item in the
 * middle, between two lines. Dragging turns the wheel row by row; on release it settles on the row
 * in the middle, which becomes the current item, and the scrolling listeners are told. A cyclic
 * wheel wraps from its last row to its first.
 */
public class WheelDataView extends View {

    /**
     * Null until setViewAdapter; while null or empty, onDraw and onTouchEvent return at once.
     */
    private NumericWheelDateAdapter mAdapter;
    /**
     * Index into the adapter's rows. setViewAdapter and setCurrentItem keep it in 0..count-1
     * whenever the adapter has rows.
     */
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean isCyclic;
    private final List<OnWheelDateScrollListener> mScrollingListeners = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed in the constructor as twice the text size, so it must be set after setTextSize. For
     * example, 54px text gives 108px rows.
     */
    private final int mItemHeight;
    private float mLastY;
    /**
     * Pixels the rows are shifted during a drag; positive moves them down. Away from the ends of a
     * non-cyclic wheel, the loops in onTouchEvent keep it within half a row either side.
     */
    private int mOffset;
    /**
     * Set on the first move and cleared on up or cancel, so onScrollingStarted and
     * onScrollingFinished each fire once per drag.
     */
    private boolean isScrolling;

    public WheelDataView(Context context) {
        this(context, null);
    }

    public WheelDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (mPaint.getTextSize() * 2);
    }

    public void setViewAdapter(NumericWheelDateAdapter adapter) {
        mAdapter = adapter;
        // a shorter list (fewer days in the month) keeps the current item on its last row
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, adapter.getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        // The measured height is rows times mItemHeight, so a new count needs a layout pass.
        requestLayout();
    }

    public void addScrollingListener(OnWheelDateScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * A cyclic wheel wraps an index outside its rows; any other wheel keeps it within its rows.
     */
    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count > 0) {
            if (isCyclic) {
                // Wraps negative indexes too. With 12 rows, -1 becomes ((-1 % 12) + 12) % 12 = 11
                // and 13 becomes 1.
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(index, count - 1));
            }
        }
        // Without an adapter, or with an empty one, the index is stored as given.
        mCurrentItem = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from a fixed sample text, not from the adapter's items.
        int width = (int) mPaint.measureText("0000 年") + getPaddingLeft() + getPaddingRight();
        // For example, 5 visible rows of 108px give 540px plus padding.
        int height = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        int count = mAdapter.getItemsCount();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // Ascent is negative and descent positive, so this moves the baseline down by half the
        // glyph height and centres each text on its row's y.
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
        // One extra row past each edge is drawn so a row sliding in under mOffset is already
        // there. With 5 visible rows, i runs from -3 to 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Only the middle row at rest is black; during a drag every row is gray.
            mPaint.setColor(i == 0 && mOffset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(mAdapter.getItemText(index), x, centerY + i * mItemHeight + mOffset + textOffset, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        // The two lines sit half a row above and below the centre and frame the middle row.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            // Not taking ACTION_DOWN means the view gets no further events of that gesture.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isScrolling) {
                    isScrolling = true;
                    for (OnWheelDateScrollListener listener : mScrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                // Dragging down raises mOffset, which brings earlier rows toward the middle.
                mOffset += (int) (event.getY() - mLastY);
                mLastY = event.getY();
                // a row that passes half a row's height becomes the middle one
                while (mOffset > mItemHeight / 2 && (isCyclic || mCurrentItem > 0)) {
                    // Taking off a full row keeps the text under the finger. With 108px rows, an
                    // offset of 60 becomes -48, and the new current row is drawn 48px above
                    // centre, where it already was.
                    mOffset -= mItemHeight;
                    // On a cyclic wheel setCurrentItem wraps, so stepping below row 0 reaches the
                    // last row.
                    setCurrentItem(mCurrentItem - 1);
                }
                while (mOffset < -mItemHeight / 2 && (isCyclic || mCurrentItem < mAdapter.getItemsCount() - 1)) {
                    mOffset += mItemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the current item at once and discards the leftover offset.
                mOffset = 0;
                invalidate();
                // A tap with no move notifies no listener.
                if (isScrolling) {
                    isScrolling = false;
                    for (OnWheelDateScrollListener listener : mScrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
        }
        // Other actions, such as a second pointer, go to View's own handling.
        return super.onTouchEvent(event);
    }
}
