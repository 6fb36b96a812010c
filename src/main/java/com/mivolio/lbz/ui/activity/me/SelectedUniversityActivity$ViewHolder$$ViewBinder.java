/*
 * Binds the city and university text views of one list row to its holder. bind finds each view by
 * id in the row and casts it into the holder field, and unbind sets both fields back to null.
 */
package com.mivolio.lbz.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mivolio.lbz.R;

public class SelectedUniversityActivity$ViewHolder$$ViewBinder<T extends SelectedUniversityActivity.ViewHolder> implements ViewBinder<T> {
  /**
   * source is the row view passed in by ButterKnife.bind(holder, convertView) in the adapter.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_university, "field 'tv_university'");
    target.tv_university = finder.castView(view, R.id.tv_university, "field 'tv_university'");
  }

  @Override public void unbind(T target) {
    target.tv_city = null;
    target.tv_university = null;
  }
}
