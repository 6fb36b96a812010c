/*
 * Wires the home page fragment to its layout. bind looks up eight views by id and casts each into
 * the matching field of the target. It also attaches debounced click listeners to seven views, and
 * all of them forward to the target's single onClick method. unbind clears only those eight
 * fields, so bind must run on an inflated view tree before any field is used, and the fields are
 * null again after unbind.
 */
package com.mivolio.lbz.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with the quoted
    // description if its id is absent, so a layout missing any of these ids stops binding at that
    // point.
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_play_content, "field 'll_play_content'");
    target.ll_play_content = finder.castView(view, R.id.ll_play_content, "field 'll_play_content'");
    view = finder.findRequiredView(source, R.id.custom_scrollview, "field 'custom_scrollview'");
    target.custom_scrollview = finder.castView(view, R.id.custom_scrollview, "field 'custom_scrollview'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'banner_view'");
    target.banner_view = finder.castView(view, R.id.banner_view, "field 'banner_view'");
    view = finder.findRequiredView(source, R.id.banner_indicator_layout, "field 'banner_indicator_layout'");
    target.banner_indicator_layout = finder.castView(view, R.id.banner_indicator_layout, "field 'banner_indicator_layout'");
    // tv_location is both a field and a click source, so the same lookup fills the field and
    // receives a listener.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
    // The remaining five ids are click-only and set no field. Each DebouncingOnClickListener drops
    // rapid repeat taps before calling target.onClick, where the view id picks the action.
    view = finder.findRequiredView(source, R.id.ll_search_item, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hrb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clhw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yjzc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xyyp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dzh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the anonymous listeners stay on their views and keep a reference
   * to the target until those views are discarded.
   */
  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ll_play_content = null;
    target.custom_scrollview = null;
    target.banner_view = null;
    target.banner_indicator_layout = null;
    target.tv_location = null;
    target.swipe_refresh = null;
  }
}
