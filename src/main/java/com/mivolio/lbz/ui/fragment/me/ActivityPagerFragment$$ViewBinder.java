/*
 * Connects ActivityPagerFragment's lv_content field to the view with id lv_content found in the
 * given source, and sets the field back to null in unbind.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class ActivityPagerFragment$$ViewBinder<T extends ActivityPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the field if the layout holds no view with this id.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override public void unbind(T target) {
    target.lv_content = null;
  }
}
