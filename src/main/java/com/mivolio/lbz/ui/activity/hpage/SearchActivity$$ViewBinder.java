/*
 * Binds SearchActivity's six view fields by resource id and routes clicks on btn_submit to the
 * activity's onClick, while unbind clears the six fields. Binding needs the activity's layout to
 * be set first.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.view.View;

import com.mivolio.lbz.R;

public class SearchActivity$$ViewBinder<T extends com.mivolio.lbz.ui.activity.hpage.SearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = finder.castView(view, R.id.view_empty, "field 'view_empty'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'll_filter'");
    target.ll_filter = finder.castView(view, R.id.ll_filter, "field 'll_filter'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rg_sex'");
    target.rg_sex = finder.castView(view, R.id.rg_sex, "field 'rg_sex'");
    view = finder.findRequiredView(source, R.id.rg_scope, "field 'rg_scope'");
    target.rg_scope = finder.castView(view, R.id.rg_scope, "field 'rg_scope'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
    target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
    // btn_submit is looked up only to attach a listener, so it has no field, and unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // DebouncingOnClickListener passes a click on to target.onClick only when no other debounced
    // click has just been handled, so a rapid double tap submits once.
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
    target.lv_content = null;
    target.view_empty = null;
    target.ll_filter = null;
    target.rg_sex = null;
    target.rg_scope = null;
    target.rg_type = null;
  }
}
