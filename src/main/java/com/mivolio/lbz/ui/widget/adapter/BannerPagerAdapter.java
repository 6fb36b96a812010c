/*
 * Adapts a finite list of banner pages for a ViewPager that loops endlessly, by padding the list
 * with one extra page at each end. With three real items the pager sees five positions: position 0
 * shows item 2, positions 1 to 3 show items 0 to 2, and position 4 shows item 0. Subclasses supply
 * the real count and build each page. This class maps positions, caches the built views, tags each
 * with its real index and turns clicks into callbacks that carry that index.
 */
package com.mivolio.lbz.ui.widget.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mivolio.lbz.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 无限循环的广告条
 *
 */
public abstract class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Views built so far, keyed by pager position, so a revisited position reuses its view instead
     * of asking the subclass for a new one.
     */
    Map<Integer, Object> objects = new HashMap<>();

    @Override
    public final int getCount() {
        // Fewer than two items get no padding copies, so a single banner cannot be swiped around.
        if (getTruthCount() < 2) {
            return getTruthCount();
        } else {
            return getTruthCount() + 2;
        }
    }

    public abstract int getTruthCount();

    public abstract Object mInstantiateItem(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = 0;
        if (getCount() > 1) {
            if (position == 0) {
                index = getTruthCount() - 1;
            } else if (position == getCount() - 1) {
                index = 0;
            } else {
                index = position - 1;
            }
        }
        Object object = objects.get(position);
        if (null == object) {
            object = mInstantiateItem(container, index % getTruthCount());
            objects.put(position, object);
        }
        container.addView((View) object);
        ((View) object).setOnClickListener(this);
        ((View) object).setTag(R.id.tag_index, index);
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mDestroyItem(container, position, object);
    }


    public void mDestroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    private IClickCallBack mIClickCallBack;

    @Override
    public void onClick(View v) {
        if (null != mIClickCallBack) {
            mIClickCallBack.onClick(v, (int) v.getTag(R.id.tag_index));
        }
    }

    public interface IClickCallBack {
        void onClick(View item, int position);
    }

    public IClickCallBack getClickCallBack() {
        return mIClickCallBack;
    }

    public void setClickCallBack(IClickCallBack mIClickCallBack) {

        this.mIClickCallBack = mIClickCallBack;
    }

}
