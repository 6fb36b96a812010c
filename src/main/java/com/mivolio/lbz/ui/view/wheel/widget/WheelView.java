/*
 * A vertical picker that keeps a current index plus a pixel offset and redraws from them. On each
 * measure and draw, buildItems fills an off-screen LinearLayout with the adapter's views around
 * the current index, and onDraw shifts it so the current item sits between the two lines. Drags
 * and flings both end in doScroll, which adds to the offset and turns each whole item height into
 * an index change; flings run through the Scroller in computeScroll. When touch and fling are
 * over, justify animates the offset back to zero, then tells the scroll listeners scrolling has
 * finished.
 */
package com.mivolio.lbz.ui.view.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.mivolio.lbz.ui.view.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件: shows the adapter's item views in a vertical column, scrolls and flings with touch
 * and snaps the item nearest to the centre into place as the current item.
 */
public class WheelView extends View {
    private static final int JUSTIFY_MILLIS = 300;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean mCyclic;
    /**
     * Cached height of one item view, 0 until measured; the data observer clears it so the next
     * layout measures again.
     */
    private int mItemHeight;
    /** Pixels the current item is moved down from the centre while scrolling. */
    private int mScrollingOffset;
    /** Adapter index of the first view in mItemsLayout. */
    private int mFirstItem;

    private final LinearLayout mItemsLayout;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    /**
     * Last Scroller position read in computeScroll, so each frame passes only the change since the
     * previous one to doScroll.
     */
    private int mLastScrollY;
    /**
     * True from the first drag or fling until justify finishes; used to tell listeners once per
     * scroll and to ignore taps meanwhile.
     */
    private boolean mScrollingPerformed;
    /**
     * True while the Scroller runs the snap started by justify rather than a fling.
     */
    private boolean mJustifying;
    /**
     * Keeps computeScroll from snapping while a finger is still down.
     */
    private boolean mTouching;
    private final Paint mLinePaint = new Paint();

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Clearing the cached height makes the next measure take it from the new item views.
            mItemHeight = 0;
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling or snap so the finger catches the wheel; any
                // offset left is snapped once the finger lifts.
                mScroller.forceFinished(true);
                mJustifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the old position minus the new one, so it is negated: dragging down
                // gives a positive delta and moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // The fling starts at 0, so the last position is reset to match; the bounds are
                // wide enough that only friction ends it.
                mLastScrollY = 0;
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!mScrollingPerformed) {
                    // The item under the finger, counted from the centre item
                    int steps = Math.round((e.getY() - getHeight() / 2f) / getItemHeight());
                    // E.g. a 200 px tall wheel with 40 px items: a tap at y 180 gives round(80 /
                    // 40) = 2, the item two below the current one.
                    int index = mCurrentItem + steps;
                    int count = itemsCount();
                    if (mCyclic && count > 0) {
                        // Wraps negative indexes too: with 5 items, -1 becomes 4 and 7 becomes 2.
                        index = (index % count + count) % count;
                    }
                    // On a non-cyclic wheel a tap outside the items, such as on the empty rows at
                    // the ends, is ignored.
                    if (index >= 0 && index < count) {
                        for (OnWheelClickedListener listener : mClickingListeners) {
                            listener.onItemClicked(WheelView.this, index);
                        }
                    }
                }
                return true;
            }
        });
        mLinePaint.setColor(0xFFDDDDDD);
        // The separator lines are 1 dp thick.
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        // Keeps the current index where the new items allow it
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, itemsCount() - 1));
        // With the clamp above, index 8 and 5 new items give 4, and no items give 0; no change
        // listener hears of it. The offset and old views are dropped so nothing of the old items
        // is drawn.
        mScrollingOffset = 0;
        mItemsLayout.removeAllViews();
        // Clears the cached height and asks for a new layout, as any data change does.
        mDataObserver.onChanged();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Selects the item at once; an index outside the items is ignored unless the wheel is cyclic.
     */
    public void setCurrentItem(int index) {
        // A running fling or snap is stopped so it cannot move the wheel away from the new item.
        mScroller.forceFinished(true);
        mScrollingOffset = 0;
        changeItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    private int itemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    private void changeItem(int index) {
        int count = itemsCount();
        // With no items nothing changes, which also keeps the modulo below from dividing by zero.
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            index = (index % count + count) % count;
        }
        // Listeners hear only real changes, with the old and the new index.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private int getItemHeight() {
        // Measured once from the first built view and cached until the data changes.
        if (mItemHeight == 0 && mItemsLayout.getChildCount() > 0) {
            mItemHeight = mItemsLayout.getChildAt(0).getMeasuredHeight();
        }
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        // Before any view is measured, the height is shared out over the visible rows, e.g. 200 /
        // 5 = 40, and is never below 1 since doScroll and taps divide by it.
        return Math.max(1, getHeight() / Math.max(1, mVisibleItems));
    }

    /**
     * Fills mItemsLayout with the views of the visible items, plus one above and one below for
     * scrolling, reusing the views that it held before, and measures it to the given width.
     */
    private void buildItems(int widthSpec) {
        // Views from the previous build are handed back to the adapter in order as convert views.
        LinkedList<View> recycled = new LinkedList<>();
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            recycled.add(mItemsLayout.getChildAt(i));
        }
        mItemsLayout.removeAllViews();
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // One spare row above the visible ones and one below: with 5 visible rows and current item
        // 10 this builds items 7 to 13, the current one as child 3.
        mFirstItem = mCurrentItem - mVisibleItems / 2 - 1;
        for (int i = mFirstItem; i < mFirstItem + mVisibleItems + 2; i++) {
            View convert = recycled.poll();
            View view;
            // A cyclic wheel wraps every slot into range, so with fewer items than slots the same
            // item can show twice; a non-cyclic one fills slots past either end with empty items.
            if (mCyclic || (i >= 0 && i < count)) {
                view = mViewAdapter.getItem((i % count + count) % count, convert, mItemsLayout);
            } else {
                view = mViewAdapter.getEmptyItem(convert, mItemsLayout);
            }
            // A blank view of item height keeps the rows in place when the adapter returns null.
            if (view == null) {
                view = new View(getContext());
                view.setMinimumHeight(getItemHeight());
            }
            mItemsLayout.addView(view);
        }
        // An unspecified height lets the layout be as tall as all its rows, more than the wheel
        // shows.
        mItemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int padding = getPaddingLeft() + getPaddingRight();
        // An exact width is passed on to the items less the horizontal padding; otherwise the
        // items choose their own width.
        buildItems(widthMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(widthSize - padding, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = widthSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            // Without an exact width the wheel takes the items' measured width plus padding,
            // capped by an AT_MOST limit.
            width = mItemsLayout.getMeasuredWidth() + padding;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        // Visible rows times item height plus padding, e.g. 5 x 40 = 200 px; with no items it is
        // 0.
        int height = mItemsLayout.getChildCount() > 0
                ? getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom() : 0;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsCount() == 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Rebuilt on every draw because doScroll may have changed the current item since the last
        // measure.
        buildItems(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        mItemsLayout.layout(0, 0, width, mItemsLayout.getMeasuredHeight());
        int itemHeight = getItemHeight();
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.save();
        // Puts the current item's top at centerTop plus the offset: with current 10 and first 7
        // the layout moves up three rows.
        canvas.translate(getPaddingLeft(), centerTop - (mCurrentItem - mFirstItem) * itemHeight + mScrollingOffset);
        mItemsLayout.draw(canvas);
        canvas.restore();
        // Lines above and below the selected item
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty wheels still consume the touch so nothing beneath reacts to it.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            if (getParent() != null) {
                // Keeps a scrolling parent from taking over vertical drags.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            // A fling keeps the scroller running and is justified when it stops
            if (mScroller.isFinished()) {
                justify();
            }
        }
        return true;
    }

    /**
     * Moves the items by delta pixels (down when positive); whole items passed change the
     * current item.
     */
    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        mScrollingOffset += delta;
        // Worked case with 40 px items: offset 0 plus delta 50 is 50, round(1.25) = 1 step, the
        // previous item becomes current and 10 px of offset remain.
        int steps = Math.round((float) mScrollingOffset / itemHeight);
        // A positive offset moves items down and brings earlier items to the centre, hence the
        // minus.
        int index = mCurrentItem - steps;
        if (!mCyclic) {
            if (index < 0) {
                // At the ends of a non-cyclic wheel only the steps that stay in range are taken;
                // the rest of the offset is kept and limited below.
                steps = mCurrentItem;
                index = 0;
            } else if (index >= count) {
                steps = mCurrentItem - count + 1;
                index = count - 1;
            }
        }
        mScrollingOffset -= steps * itemHeight;
        if (!mCyclic) {
            // A little over-scroll at either end, taken back by justify
            if (index == 0) {
                // With 40 px items the pull past the first item is at most 13 px, and past the
                // last at most -13 px.
                mScrollingOffset = Math.min(mScrollingOffset, itemHeight / 3);
            }
            if (index == count - 1) {
                mScrollingOffset = Math.max(mScrollingOffset, -itemHeight / 3);
            }
        }
        changeItem(index);
        invalidate();
    }

    private void startScrolling() {
        // Listeners hear a start once per scroll; justify clears the flag when the wheel settles.
        if (!mScrollingPerformed) {
            mScrollingPerformed = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Snaps the current item back to the centre, then ends the scrolling.
     */
    private void justify() {
        if (mScrollingOffset != 0) {
            mJustifying = true;
            mLastScrollY = 0;
            // Scrolls by minus the offset, so the deltas fed through computeScroll into doScroll
            // bring it back to about zero over JUSTIFY_MILLIS.
            mScroller.startScroll(0, 0, 0, -mScrollingOffset, JUSTIFY_MILLIS);
            invalidate();
        } else {
            mJustifying = false;
            // Reached once the offset is zero, either at once or after a snap ends in
            // computeScroll.
            if (mScrollingPerformed) {
                mScrollingPerformed = false;
                for (OnWheelScrollListener listener : mScrollingListeners) {
                    listener.onScrollingFinished(this);
                }
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // The Scroller gives positions measured from its start at 0, so each delta is taken
            // against the last one read.
            int y = mScroller.getCurrY();
            int delta = y - mLastScrollY;
            mLastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // Keeps asking for frames until the Scroller finishes.
            invalidate();
        } else if (!mTouching && (mScrollingPerformed || mJustifying)) {
            if (mJustifying) {
                // The snap has ended on the centre
                mScrollingOffset = 0;
            }
            justify();
        }
    }
}
