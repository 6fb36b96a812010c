/*
 * Finds HpBangTypeFragment's title, tab and pager views by id and casts them into its fields,
 * failing with the quoted field description if one is missing. unbind nulls all three so the
 * fragment keeps no view references.
 */
package com.mivolio.lbz.ui.fragment.hpage;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class HpBangTypeFragment$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.hpage.HpBangTypeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
