/*
 * Connects a DialogIssueArea to its layout: bind finds each of seven views by id in the source
 * view, casts it to the field's type and stores it on the target, and sends taps on the two step
 * buttons to the target's onClick; unbind clears the same seven fields. Every lookup is required,
 * so a layout missing any of the ids fails binding, with the quoted text naming the field in the
 * error.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class DialogIssueArea$$ViewBinder<T extends DialogIssueArea> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.wv_province, "field 'wv_province'");
    target.wv_province = finder.castView(view, R.id.wv_province, "field 'wv_province'");
    view = finder.findRequiredView(source, R.id.wv_city, "field 'wv_city'");
    target.wv_city = finder.castView(view, R.id.wv_city, "field 'wv_city'");
    view = finder.findRequiredView(source, R.id.wv_school, "field 'wv_school'");
    target.wv_school = finder.castView(view, R.id.wv_school, "field 'wv_school'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.tv_up_step, "field 'tv_up_step' and method 'onClick'");
    target.tv_up_step = finder.castView(view, R.id.tv_up_step, "field 'tv_up_step'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap moves one step, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tv_next_step' and method 'onClick'");
    target.tv_next_step = finder.castView(view, R.id.tv_next_step, "field 'tv_next_step'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.wv_province = null;
    target.wv_city = null;
    target.wv_school = null;
    target.tv_msg = null;
    target.tv_up_step = null;
    target.tv_next_step = null;
  }
}
