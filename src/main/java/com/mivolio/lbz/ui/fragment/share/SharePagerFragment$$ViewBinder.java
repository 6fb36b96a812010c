/*
 * Looks up the view with id lv_content in the given source and assigns it to the fragment's
 * lv_content field on bind, then clears that field again on unbind.
 */
package com.mivolio.lbz.ui.fragment.share;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class SharePagerFragment$$ViewBinder<T extends SharePagerFragment> implements ButterKnife.ViewBinder<T> {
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
