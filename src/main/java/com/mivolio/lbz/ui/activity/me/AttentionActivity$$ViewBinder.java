/*
 * Binds the list view in AttentionActivity's layout to its lv_content field by id and type, and
 * unbind sets the field back to null.
 */
package com.mivolio.lbz.ui.activity.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override public void unbind(T target) {
    target.lv_content = null;
  }
}
