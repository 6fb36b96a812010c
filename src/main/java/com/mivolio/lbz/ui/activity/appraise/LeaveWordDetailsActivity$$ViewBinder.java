/*
 * Looks up the required lv_content view by id and stores it in the activity's field, failing if it
 * is missing; unbind clears the field again.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class LeaveWordDetailsActivity$$ViewBinder<T extends LeaveWordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override public void unbind(T target) {
    target.lv_content = null;
  }
}
