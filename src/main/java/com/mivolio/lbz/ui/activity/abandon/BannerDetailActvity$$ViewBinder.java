/*
 * Binds a BannerDetailActvity's description text and image pager to its fields, and routes clicks
 * on the share button to the activity's onClick. Butter Knife's debouncing listener collapses
 * clicks that arrive together. Unbind clears only the two fields and leaves the click listener on
 * the button.
 */
package com.mivolio.lbz.ui.activity.abandon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class BannerDetailActvity$$ViewBinder<T extends BannerDetailActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = finder.castView(view, R.id.vp_banner, "field 'vp_banner'");
    // The share button is looked up only so that it can get its listener, and no field holds it.
    view = finder.findRequiredView(source, R.id.btn_share_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_desc = null;
    target.vp_banner = null;
  }
}
