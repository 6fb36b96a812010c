/*
 * Connects HpTypeActivity's seven view fields to the views in its layout. bind looks up each view
 * by resource id and casts it to the field's type, and unbind sets the same seven fields back to
 * null. bind must run after the activity's layout is set, and the fields are usable only between
 * bind and unbind.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.view.View;

import com.mivolio.lbz.R;

public class HpTypeActivity$$ViewBinder<T extends com.mivolio.lbz.ui.activity.hpage.HpTypeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point.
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
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
  }

  @Override public void unbind(T target) {
    target.banner_view = null;
    target.banner_indicator_layout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ll_play_content = null;
    target.custom_scrollview = null;
    target.swipe_refresh = null;
  }
}
