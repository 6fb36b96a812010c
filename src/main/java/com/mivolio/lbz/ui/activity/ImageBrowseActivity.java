/*
 * Shows a set of image URLs full screen in a swipeable pager on black, opened at a given index.
 * The toolbar title shows the page as "current/total", set from the start index and updated on
 * every page change. Tapping any image closes the screen.
 */
package com.mivolio.lbz.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.utils.ImgUtils;

/**
 * 图片浏览: the "image_urls" pictures large, one a page, opened at "image_index"; a tap closes it.
 */
public class ImageBrowseActivity extends BaseActivity {

    /**
     * Image URLs and start index from the intent; read before super.onCreate, since the toolbar
     * title and the adapter both use them.
     */
    private String[] urls;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        urls = getIntent().getStringArrayExtra("image_urls");
        // Defaults to the first picture if the extra is missing.
        index = getIntent().getIntExtra("image_index", 0);
        super.onCreate(savedInstanceState);
        // The pager is built in code and is the whole content view; no layout file is used.
        ViewPager vp_view = new ViewPager(this);
        vp_view.setBackgroundColor(Color.BLACK);
        setContentView(vp_view);
        vp_view.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per URL.
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the key and the
                // view are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView for each page the pager asks for; the loaded image is set into
                // it by ImgUtils.
                ImageView item = new ImageView(getActivity());
                ImgUtils.imgDispay(getActivity(), item, urls[position]);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tap on a picture closes the browser.
                        finish();
                    }
                });
                // The view must be added to the container here, since the pager does not add it.
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view the pager drops, so views do not build up while swiping.
                container.removeView((View) object);
            }
        });
        vp_view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((CommonToolBarHolder) mToolBarHolder).setTitle((position + 1) + "/" + urls.length);
            }
        });
        // Jumps to the start picture; for index 2 of 5 URLs the third picture is shown and the
        // title reads "3/5".
        vp_view.setCurrentItem(index);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        // Builds the first title from the start index, so index 0 of 4 URLs reads "1/4".
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, (index + 1) + "/" + urls.length);
    }
}
