/*
 * Binds the fragment's lv_content list from the source view tree and clears it on unbind;
 * findRequiredView fails if the layout has no view with that id, so the layout must contain it.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class IssuedPagerFragment$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.me.IssuedPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.lv_content = null;
  }
}
