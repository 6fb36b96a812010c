/*
 * ButterKnife view binder for PersonalPagerFragment. bind looks up lv_content in the source and
 * casts it into the fragment's field, and unbind clears that field again.
 */
package com.mivolio.lbz.ui.fragment.other;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class PersonalPagerFragment$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.other.PersonalPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override public void unbind(T target) {
    target.lv_content = null;
  }
}
