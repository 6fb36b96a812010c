/*
 * Connects ShareFragment's six bound fields to views in the layout by id, and clears them again.
 * bind looks up each id with findRequiredView, which fails with the quoted field description when
 * the view is missing, then casts the view to the field's type through castView. unbind sets every
 * field back to null so the fragment holds no views after unbinding.
 */
package com.mivolio.lbz.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class ShareFragment$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.ShareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The reused local holds each found view only until it is cast into its field.
        view = finder.findRequiredView(source, R.id.banner_view, "field 'banner_view'");
        target.banner_view = finder.castView(view, R.id.banner_view, "field 'banner_view'");
        view = finder.findRequiredView(source, R.id.banner_indicator_layout, "field 'banner_indicator_layout'");
        target.banner_indicator_layout = finder.castView(view, R.id.banner_indicator_layout, "field 'banner_indicator_layout'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.ll_play_content, "field 'll_play_content'");
        target.ll_play_content = finder.castView(view, R.id.ll_play_content, "field 'll_play_content'");
        view = finder.findRequiredView(source, R.id.custom_scrollview, "field 'custom_scrollview'");
        target.custom_scrollview = finder.castView(view, R.id.custom_scrollview, "field 'custom_scrollview'");
    }

    @Override
    public void unbind(T target) {
        // A null banner_view left here is what the null checks in ShareFragment's onStart and
        // onStop guard against.
        target.banner_view = null;
        target.banner_indicator_layout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.ll_play_content = null;
        target.custom_scrollview = null;
    }
}
