/*
 * Gives a ScrollView an elastic overscroll: when the content already sits at its top or bottom
 * edge, a drag shifts the single child by half the finger travel, and on release it slides back.
 * onFinishInflate captures the first child, onLayout records its resting bounds, and
 * dispatchTouchEvent uses edge flags taken on press to move that child with layout(). Every event
 * still reaches the normal ScrollView handling afterwards. With no child, touch handling falls
 * straight through to ScrollView.
 */
package com.mivolio.lbz.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 回弹ScrollView
 */
public class BounceScrollView extends ScrollView {
    /**
     * Duration in milliseconds of the spring-back translation.
     */
    private static final int ANIM_TIME = 300; // 动画的时间
    /**
     * Share of finger travel applied to the content; a 100 px drag moves it 50 px.
     */
    private static final float MOVE_FACTOR = 0.5f; // 移动因子
    private View mContentView; // 内容项
    private float mStartY; // 按下时记录按下的Y轴坐标
    /**
     * Child's resting bounds from the last layout; every drag offset and the spring-back are
     * measured from here.
     */
    private Rect mNormalRect = new Rect(); // 记录视图的原始位置
    /**
     * Both flags are true when the content is shorter than the view, which lets a pull go either
     * way.
     */
    private boolean canPullDown = false; // 是否可以下拉
    private boolean canPullUp = false; // 是否可以上拉
    /**
     * Set once the child has really been shifted, so a plain tap never triggers the spring-back.
     */
    private boolean isMoved = false; // 是否已经移动了视图

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获得内容项
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    /**
     * 保存当前的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mContentView == null)
            return;
        // Refreshed on every layout pass so the resting bounds follow size changes of the child.
        mNormalRect.set(mContentView.getLeft(), mContentView.getTop(), mContentView.getRight(), mContentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContentView == null)
            return super.dispatchTouchEvent(ev);
        // 判断滚动视图是不是应该滚动
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                canPullDown = isScrollTop(); // 判断是否还可以下拉
                canPullUp = isScrollBottom(); // 判断是否还可以上拉
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: // 移动时按移动因子偏移内容视图
                // 既不能上拉也不能下拉时，重新记录起点并更新状态
                if (!canPullDown && !canPullUp) {
                    // Restarting from the current Y means a drag that reaches an edge mid-gesture
                    // counts its offset from that point, so the child doesn't jump by the distance
                    // already scrolled.
                    mStartY = ev.getY();
                    canPullDown = isScrollTop();
                    canPullUp = isScrollBottom();
                    break;
                }
                float nowY = ev.getY();
                // Positive when the finger has moved down since mStartY.
                int deltaY = (int) (nowY - mStartY);
                boolean shouldMove =                        // 是否应该滚动
                        (canPullDown && deltaY > 0              // 可以下拉，并且手指向下移动
                                || canPullUp && deltaY < 0              // 可以上拉，并且手指向上移动
                                || canPullUp && canPullDown);        // 既可以上拉也可以下拉（这种情况出现在ScrollView包裹的控件比ScrollView小）

                if (shouldMove) {
                    // Example: deltaY of -80 at the bottom edge gives an offset of -40, laying the
                    // child 40 px above its resting bounds.
                    int offset = (int) (deltaY * MOVE_FACTOR);
                    mContentView.layout(mNormalRect.left, mNormalRect.top + offset,
                            mNormalRect.right, mNormalRect.bottom + offset);
                    isMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:// 当手指松开时，会发生反弹
                // Flags are cleared only after a move; otherwise the next press overwrites them
                // anyway.
                if (isMoved) {
                    springBackAnim();
                    canPullDown = false;
                    canPullUp = false;
                    isMoved = false;
                }
                break;
            default:
                break;
        }

        // The event always reaches ScrollView as well, so normal scrolling continues alongside the
        // offset.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 反弹的动画效果
     */
    private void springBackAnim() {
        // The translation runs from the child's dragged top to its recorded top; the layout call
        // below restores the real bounds at once, and the animation only affects drawing.
        TranslateAnimation anim = new TranslateAnimation(0, 0, mContentView.getTop(), mNormalRect.top);
        anim.setDuration(ANIM_TIME);
        mContentView.startAnimation(anim);
        // 设置回到正常的布局位置
        mContentView.layout(mNormalRect.left, mNormalRect.top,
                mNormalRect.right, mNormalRect.bottom);
    }

    /**
     * 判断是否滚到顶部
     */
    private boolean isScrollTop() {
        // Content 400 high in a 600-high view: 400 < 600 + scrollY, so this is true even away from
        // scroll 0.
        return getScrollY() == 0 || mContentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 判断是否滚到底部
     */
    private boolean isScrollBottom() {
        // True once height plus scroll reaches the content's end; content 2000 in an 800 view
        // becomes true at scrollY 1200.
        return mContentView.getHeight() <= getHeight() + getScrollY();
    }
}
