/*
 * Connects a DialogServiceArea to its layout: bind finds each of six views by id in the source
 * view, casts it and stores it in the target's field, and sends taps on the up and next buttons to
 * the target's onClick; unbind sets those six fields back to null. All six lookups are required,
 * so a layout without one of the ids fails binding, with the quoted text naming the field.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class DialogServiceArea$$ViewBinder<T extends DialogServiceArea> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.wv_province, "field 'wv_province'");
    target.wv_province = finder.castView(view, R.id.wv_province, "field 'wv_province'");
    view = finder.findRequiredView(source, R.id.wv_city, "field 'wv_city'");
    target.wv_city = finder.castView(view, R.id.wv_city, "field 'wv_city'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.tv_up_step, "field 'tv_up_step' and method 'onClick'");
    target.tv_up_step = finder.castView(view, R.id.tv_up_step, "field 'tv_up_step'");
    // Both buttons share the target's onClick, which tells them apart by view id; debouncing
    // ignores a second tap that comes before the first has been handled.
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

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.wv_province = null;
    target.wv_city = null;
    target.tv_msg = null;
    target.tv_up_step = null;
    target.tv_next_step = null;
  }
}
