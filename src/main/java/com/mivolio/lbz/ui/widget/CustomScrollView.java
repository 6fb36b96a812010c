/*
 * Coordinates vertical scrolling between this ScrollView and a ListView inside the current page of
 * a fragment ViewPager. After inflation, init() must be called to find the pager with id vp_view
 * in the first child and, when its adapter is a FragmentPagerAdapter, register as its page
 * listener. onPageSelected then stores the selected page's BaseLinkageFragment. dispatchTouchEvent
 * refreshes the cached list from that fragment before each event. onInterceptTouchEvent uses that
 * list: at this view's bottom it leaves moves to the list and takes a downward drag only when the
 * list is at its own top.
 */
package com.mivolio.lbz.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.fragment.other.BaseLinkageFragment;

public class CustomScrollView extends ScrollView implements ViewPager.OnPageChangeListener {
    private View mContentView;
    /**
     * Y of the last intercept event, used to tell downward from upward moves while at the bottom.
     */
    private float lastY;
    private float lastTouchY;
    private ListView mCurrListView;
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    /**
     * Set only in onPageSelected, so it stays null until the first page change.
     */
    private BaseLinkageFragment mCurrFragment;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swaps the cached list only when the fragment now returns a different, non-null one.
        if (mCurrFragment != null && mCurrListView != mCurrFragment.getListView() && mCurrFragment.getListView() != null) {
            mCurrListView = mCurrFragment.getListView();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press only records the start Y and is not intercepted here.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScrollBottom()) {
                    if (ev.getY() > lastY) {
                        lastY = ev.getY();
                        // The list counts as scrolled away from its top when its first visible
                        // position is past 0 or its first child sits above the list padding. An
                        // empty list, or no cached list, falls to ScrollView.
                        if (mCurrListView != null && mCurrListView.getChildAt(0) != null && (mCurrListView.getFirstVisiblePosition() != 0 || mCurrListView.getChildAt(0).getTop() < mCurrListView.getListPaddingTop())) {
                            // 子列表还没有滚到顶部时不拦截，交给列表处理
                            result = false;
                        } else {
                            result = super.onInterceptTouchEvent(ev);
                        }
                    } else {// 已在底部且向上滑动时不拦截
                        lastY = ev.getY();
                        result = false;
                    }
                } else {
                    // Not yet at the bottom: ordinary ScrollView interception, so the outer view
                    // scrolls first.
                    result = super.onInterceptTouchEvent(ev);
                }
                break;
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
        }

        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (isScrollBottom()) {
                    if (ev.getY() > lastTouchY) {
                        lastTouchY = ev.getY();
                    }
                }
            }
            break;
            default:
                break;
        }
        // Tracking lastTouchY doesn't change the result; the event always goes on to ScrollView.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    private boolean isScrollTop() {
        return getScrollY() == 0 || mContentView.getHeight() < getHeight() + getScrollY();
    }

    private boolean isScrollBottom() {
        return mContentView.getHeight() <= getHeight() + getScrollY();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {
        // Every page the adapter returns must be a BaseLinkageFragment, or this cast throws.
        mCurrFragment = (BaseLinkageFragment) mAdapter.getItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Call after inflation and after the pager's adapter is set; an adapter of another type leaves
     * the pager unobserved.
     */
    public void init() {
        mViewPager = (ViewPager) mContentView.findViewById(R.id.vp_view);
        if (mViewPager.getAdapter() instanceof FragmentPagerAdapter) {
            mAdapter = (FragmentPagerAdapter) mViewPager.getAdapter();
            mViewPager.addOnPageChangeListener(this);
        }
    }
}
