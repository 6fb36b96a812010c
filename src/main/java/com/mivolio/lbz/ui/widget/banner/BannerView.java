/*
 * Hosts a ViewPager inside a RelativeLayout and turns it into a banner that scrolls by itself. An
 * optional w_ratio_h attribute such as "16:9" sets the height once from the laid-out width. With a
 * BannerPagerAdapter, setAdapter starts on position 1 and page events are shifted back to real
 * indexes. When the pager settles on a padding copy, it jumps without animation to the matching
 * real page. A Handler message repeated every carouselMillis advances one page; it is cancelled
 * while scrolling and posted again when the pager goes idle, and start, stop and setAutoCarousel
 * control it.
 */
package com.mivolio.lbz.ui.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.adapter.BannerPagerAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * 自带轮播效果的ViewPager
 */
public class BannerView extends RelativeLayout implements BannerPagerAdapter.IClickCallBack {
    private ViewPager mViewPager;
    /**
     * Only one attribute is requested, so TypedArray index 0 below is w_ratio_h.
     */
    private int[] mAttrs = new int[]{R.attr.w_ratio_h};

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        mViewPager = new ViewPager(context);

        // Made in code (no attributes), the pager fills the banner.
        RelativeLayout.LayoutParams params = attrs == null ? new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                : new RelativeLayout.LayoutParams(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, mAttrs);
        String w_h = ta.getString(0);
        ta.recycle();
        // A value with no colon is skipped. One with a missing or non-numeric part, such as "16:"
        // or "a:9", throws inside the try. In both cases the height from the layout params stays
        // unchanged.
        if (!TextUtils.isEmpty(w_h) && w_h.contains(":")) {
            String[] split = w_h.trim().split(":");
            try {
                final Double w = Double.parseDouble(split[0].trim());
                final Double h = Double.parseDouble(split[1].trim());

                //手动计算高度
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first means the height is computed only on the
                        // first global layout; the removal method was renamed at API level 16.
                        if (Build.VERSION.SDK_INT < 16) {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        int width = getWidth();
                        ViewGroup.LayoutParams lp = getLayoutParams();
                        if (null != lp) {
                            // Worked example: width 1080 with "16:9" gives 1080 * 9 / 16 = 607.5,
                            // and adding 0.5 before truncating gives 608.
                            lp.height = (int) ((width * h / w) + 0.5); // +0.5四舍五入
                            setLayoutParams(lp);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Inserted at index 0 so the pager is the first child and any other children of the banner
        // draw on top of it.
        addView(mViewPager, 0, params);
    }

    public int getCurrentItem() {
        // The real index: the looping adapter's pages are shifted by its leading copy. Divides by
        // mItemCount, so this throws before setAdapter has been called or when the adapter has no
        // items.
        int copies = mViewPager.getAdapter() instanceof BannerPagerAdapter ? 1 : 0;
        // With three items and the pager on its trailing copy at position 4, (4 - 1 + 3) % 3 = 0.
        return (mViewPager.getCurrentItem() - copies + mItemCount) % mItemCount;
    }

    public void setCurrentItem(int item) {
        // Moves by the difference between real indexes, so the pager stays within the padded
        // range. With three items, the pager at 3 (real 2) and a target of item 0, the new
        // position is 3 + (0 - 2) = 1.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + (item - getCurrentItem()));
    }

    private Set<OnBannerPageChangeListener> mOnBannerPageChangeListeners;
    /**
     * True when the pager has more than one position; it gates both starting the timer and each
     * timed jump.
     */
    private boolean canCarousel;
    /**
     * Real item count: getTruthCount for a looping adapter, getCount otherwise.
     */
    private int mItemCount;

    /**
     * 监听广告条页面切换
     *
     * @param onBannerPageChangeListener
     */
    public void addOnBannerPageChangeListener(OnBannerPageChangeListener onBannerPageChangeListener) {
        if (null == mOnBannerPageChangeListeners) {
            mOnBannerPageChangeListeners = new HashSet<>();
        }
        mOnBannerPageChangeListeners.add(onBannerPageChangeListener);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (null != mViewPager) {
            mViewPager.setAdapter(adapter);
            // For a looping adapter the real count excludes the two padding copies. The banner
            // registers itself as the click callback so item clicks reach IOnItemClickListener
            // with real indexes.
            if (adapter instanceof BannerPagerAdapter) {
                mItemCount = ((BannerPagerAdapter) adapter).getTruthCount();
                ((BannerPagerAdapter) adapter).setClickCallBack(this);
            } else {
                mItemCount = adapter.getCount();
            }
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (mOnBannerPageChangeListeners != null && mOnBannerPageChangeListeners.size() > 0) {
                        int count = mViewPager.getAdapter().getCount();
                        // Positions 0 and count - 1 are padding copies and are mapped to the real
                        // page they show, then every position is shifted down by one. With five
                        // positions, 0 becomes 3 and is reported as 2, and 4 becomes 1 and is
                        // reported as 0.
                        if (count > 1) {
                            if (position == 0) {
                                position = count - 2;
                            } else if (position == count - 1) {
                                position = 1;
                            }
                        }
                        for (OnBannerPageChangeListener onBannerPageChangeListener : mOnBannerPageChangeListeners) {
                            onBannerPageChangeListener.onPageSelected(position - 1);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int count = mViewPager.getAdapter().getCount();
                    if (count > 1) {
                        if (position == 0) {
                            position = count - 2;
                        } else if (position == count - 1) {
                            position = 1;
                        }
                    }
                    if (mOnBannerPageChangeListeners != null && mOnBannerPageChangeListeners.size() > 0) {
                        for (OnBannerPageChangeListener onBannerPageChangeListener : mOnBannerPageChangeListeners) {
                            onBannerPageChangeListener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
                        }
                    }
                    // Once a scroll has fully settled, the mapped position is set without
                    // animation. Landing on a padding copy thus swaps silently to the matching
                    // real page, and the loop can continue in either direction.
                    if (positionOffset == 0 && positionOffsetPixels == 0) {
                        mViewPager.setCurrentItem(position, false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (mOnBannerPageChangeListeners != null && mOnBannerPageChangeListeners.size() > 0) {
                        for (OnBannerPageChangeListener onBannerPageChangeListener : mOnBannerPageChangeListeners) {
                            onBannerPageChangeListener.onPageScrollStateChanged(state);
                        }
                    }

                    // This also covers scrolls started by jumpNextItem: settling cancels the
                    // pending jump and the idle state posts the next one.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        mHandler.removeMessages(ITEM_TIMING);
                        mHandler.sendEmptyMessageDelayed(ITEM_TIMING, carouselMillis);
                    } else {
                        mHandler.removeMessages(ITEM_TIMING);
                    }

                }
            });
            // Clears any timer left from an earlier adapter before deciding whether to schedule
            // one for this adapter.
            mHandler.removeCallbacksAndMessages(null);
            PagerAdapter pagerAdapter = mViewPager.getAdapter();
            if (pagerAdapter instanceof BannerPagerAdapter) {
                // Position 1 is the first real item; position 0 is the leading copy.
                mViewPager.setCurrentItem(1);
            }
            canCarousel = mViewPager.getAdapter().getCount() > 1;
            if (canCarousel) {
                mHandler.sendEmptyMessageDelayed(ITEM_TIMING, carouselMillis);
            }
        }
    }

    public PagerAdapter getAdapter() {
        return null == mViewPager ? null : mViewPager.getAdapter();
    }

    private final int ITEM_TIMING = 0X65;

    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ITEM_TIMING: // 当一定延时后，跳到下个item
                    // When auto-carousel is off, the message is consumed without being posted
                    // again, so the timer stops until setAutoCarousel(true), start or an idle
                    // scroll posts a new one.
                    if (canCarousel && autoCarousel) {
                        jumpNextItem();
                    }
                    break;
            }
        }
    };
    private int carouselMillis = 3000;
    private boolean autoCarousel = true;

    /**
     * 跳到下一个图片
     */
    private void jumpNextItem() {
        if (null != mViewPager) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            // Posts the following jump itself; the idle handler posts again after removeMessages,
            // which leaves only one message pending.
            mHandler.sendEmptyMessageDelayed(ITEM_TIMING, carouselMillis);
        }
    }

    /**
     * 是否自动轮播切换
     * @param enable
     */
    public void setAutoCarousel(boolean enable) {
        autoCarousel = enable;
        if (enable){
            mHandler.removeMessages(ITEM_TIMING);
            mHandler.sendEmptyMessageDelayed(ITEM_TIMING, carouselMillis);
        }
    }

    /**
     * 设置自动轮播的时间间隔
     *
     * @param carouselMillis 毫秒数
     */
    public void setCarouselMillis(int carouselMillis) {
        // Takes effect from the next message posted; a jump already pending keeps its old delay.
        this.carouselMillis = carouselMillis;
    }

    public void start() {
        if (canCarousel) {
            mHandler.removeMessages(ITEM_TIMING);
            mHandler.sendEmptyMessageDelayed(ITEM_TIMING, carouselMillis);
        }
    }

    public void stop() {
        // Removes every pending message. However, a later user swipe that reaches the idle state
        // posts the timer again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(final View item, int index) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemlick(item, index);
        }
    }

    private IOnItemClickListener mOnItemClickListener;

    public interface IOnItemClickListener {
        void onItemlick(View item, int position);
    }

    public interface OnBannerPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public IOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


}
