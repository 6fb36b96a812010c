/*
 * Wraps an activity's whole window content and uses ViewDragHelper to drag it right from the left
 * edge. attachToActivity moves the decor view's first child into this layout, so it needs that
 * content to exist. Drag callbacks track the content's left offset in mContentLeft, which onLayout
 * reapplies and the release and idle callbacks read to decide whether to finish the activity.
 */
package com.mivolio.lbz.common.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑返回：从左边缘向右拖动页面，松手时滑过三成宽度（或向右快速滑动）就把页面滑出并关闭 Activity。
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Fraction of the width the content must pass on a zero-speed release; at 1080 px wide that is
     * 324 px.
     */
    private static final float FINISH_THRESHOLD = 0.3f;

    private Activity mActivity;
    private View mContentView;
    private final ViewDragHelper mDragHelper;
    private boolean mEnable = true;
    private int mContentLeft;

    /**
     * 每一帧推进一次滑动动画，滑完时 ViewDragHelper 回到 IDLE
     */
    private final Runnable mSettleRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDragHelper.continueSettling(false)) {
                // continueSettling returns true while the view is still moving, so the runnable
                // reposts itself each frame until the slide ends.
                ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
            }
        }
    };

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * 把 Activity 的 DecorView 的内容挪到本布局里
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // 0 when the theme defines no window background, and then the moved content keeps its own.
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            // The window background is given to the moved content so it slides along with the
            // page.
            decorChild.setBackgroundResource(background);
        }
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把页面滑出屏幕后关闭 Activity；还没布局时直接关闭
     */
    public void scrollToFinishActivity() {
        if (mContentView == null || getWidth() == 0) {
            if (mActivity != null) {
                mActivity.finish();
            }
            return;
        }
        // smoothSlideViewTo returns false when the content already sits at the right edge, and
        // then the activity is finished at once.
        if (mDragHelper.smoothSlideViewTo(mContentView, getWidth(), 0)) {
            ViewCompat.postOnAnimation(this, mSettleRunnable);
        } else {
            finishActivity();
        }
    }

    private void finishActivity() {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            // The page has already left the screen, so the exit animation is turned off.
            mActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 拖动中重新布局时保持内容的位置
        if (mContentView != null && mContentLeft != 0) {
            // Layout puts the child back at its laid-out position, so the stored offset is
            // reapplied; with mContentLeft 200 and left 0 the child moves 200 px right.
            mContentView.offsetLeftAndRight(mContentLeft - mContentView.getLeft());
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return mEnable && child == mContentView
                    && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return child == mContentView ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and the layout width; a drag to -50 stays at 0.
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            // Any rightward fling finishes and any leftward one returns; at zero speed the
            // threshold decides, so 400 px of 1080 finishes and 300 px returns.
            boolean finish = xvel > 0 || (xvel == 0 && mContentLeft > width * FINISH_THRESHOLD);
            if (mDragHelper.settleCapturedViewAt(finish ? width : 0, 0)) {
                ViewCompat.postOnAnimation(SwipeBackLayout.this, mSettleRunnable);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Finishing waits for the settle to end at the right edge; the width check keeps a
            // layout that is not yet measured, where 0 >= 0 would hold, from finishing.
            if (state == ViewDragHelper.STATE_IDLE && mContentLeft >= getWidth() && getWidth() > 0) {
                finishActivity();
            }
        }
    }
}
