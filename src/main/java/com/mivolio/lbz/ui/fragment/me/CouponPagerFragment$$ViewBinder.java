/*
 * Binds the fragment's lv_content list from the source view and clears it on unbind, so the
 * fragment keeps no list reference afterwards.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class CouponPagerFragment$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.me.CouponPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when lv_content is absent, and the text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.lv_content = null;
  }
}
