/*
 * Assigns lv_content when EvaluateDetailsActivity binds and clears it on unbind; the bind fails if
 * the layout lacks that id.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.view.View;

import com.mivolio.lbz.R;

public class EvaluateDetailsActivity$$ViewBinder<T extends com.mivolio.lbz.ui.activity.appraise.EvaluateDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override public void unbind(T target) {
    target.lv_content = null;
  }
}
