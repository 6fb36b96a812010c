/*
 * Looks up the view with id lv_content in the source, casts it and stores it in the fragment's
 * lv_content field, failing if the view is absent; unbind clears the field so the fragment
 * releases the view.
 */
package com.mivolio.lbz.ui.fragment.hpage;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class HpPlayFragment$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.hpage.HpPlayFragment> implements ButterKnife.ViewBinder<T> {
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
