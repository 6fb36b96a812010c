package com.mivolio.lbz.ui.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivolio.lbz.ui.widget.adapter.BannerPagerAdapter;

/**
 * 广告条指示器: one item view per real banner page, in a row. The current page's item is
 * selected, and the adapter follows the scrolling between two pages.
 */
public class BannerIndicatorLayout extends LinearLayout {
    private BannerIndicatorItemAdapter mItemAdapter;
    private int mCount;

    private final BannerView.OnBannerPageChangeListener mPageChangeListener = new BannerView.OnBannerPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mItemAdapter == null || mCount < 2) {
                return;
            }
            int index = realIndex(position);
            int next = (index + 1) % mCount;
            mItemAdapter.onPagerScrolled(index, getChildAt(index), positionOffset,
                    next, getChildAt(next), 1f - positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            if (mCount > 0) {
                select(realIndex(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public BannerIndicatorLayout(Context context) {
        this(context, null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setItemAdapter(BannerIndicatorItemAdapter itemAdapter) {
        mItemAdapter = itemAdapter;
    }

    /**
     * Builds the items for the banner's current pages and follows its page changes; the first
     * page starts selected, as BannerView starts on it.
     */
    public void setupWithBanner(BannerView bannerView) {
        removeAllViews();
        PagerAdapter adapter = bannerView.getAdapter();
        mCount = adapter == null ? 0 : adapter instanceof BannerPagerAdapter
                ? ((BannerPagerAdapter) adapter).getTruthCount() : adapter.getCount();
        if (mItemAdapter == null || mCount == 0) {
            return;
        }
        for (int i = 0; i < mCount; i++) {
            addView(mItemAdapter.getView(i, null, this));
        }
        select(0);
        if (mCount > 1) {
            mItemAdapter.onPagerScrolled(0, getChildAt(0), 0f, 1, getChildAt(1), 1f);
        }
        // The banner keeps its listeners in a set, so the same listener is added only once
        bannerView.addOnBannerPageChangeListener(mPageChangeListener);
    }

    private int realIndex(int position) {
        return (position % mCount + mCount) % mCount;
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Makes the indicator item views and shows the scrolling between two pages on them.
     */
    public interface BannerIndicatorItemAdapter {
        View getView(int position, View convertView, ViewGroup parent);

        /**
         * An offset is 0 when its page is fully in place and 1 when it is fully away.
         */
        void onPagerScrolled(int index, View indexView, float indexOffset, int nextIndex, View nextIndexView, float nextIndexOffset);
    }
}
