/*
 * Assigns EvaluateActivity's four annotated views from the inflated layout and routes clicks on
 * iv_add and btn_submit to its single onClick, which switches on the view id. findRequiredView
 * fails when an id is missing from the layout. unbind clears the fields but leaves the click
 * listeners attached.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.view.View;

import com.mivolio.lbz.R;

public class EvaluateActivity$$ViewBinder<T extends com.mivolio.lbz.ui.activity.appraise.EvaluateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.et_pingjia, "field 'et_pingjia'");
    target.et_pingjia = finder.castView(view, R.id.et_pingjia, "field 'et_pingjia'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    // The description names both the field and the method, because this one view is bound as a
    // field and also gets a listener.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // btn_submit has no field on the activity; it only gets a click listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ratingbar = null;
    target.et_pingjia = null;
    target.tv_number = null;
    target.iv_add = null;
  }
}
