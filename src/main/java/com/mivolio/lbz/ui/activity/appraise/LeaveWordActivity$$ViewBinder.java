/*
 * Connects LeaveWordActivity to its layout: it looks up et_word, tv_number and iv_add by id, casts
 * them into the activity's fields and routes clicks on iv_add and btn_submit to the activity's
 * onClick. Each lookup is required, so a missing id fails during binding, and unbind clears the
 * fields.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class LeaveWordActivity$$ViewBinder<T extends LeaveWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_word, "field 'et_word'");
    target.et_word = finder.castView(view, R.id.et_word, "field 'et_word'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    // DebouncingOnClickListener ignores repeated taps arriving in quick succession before passing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_word = null;
    target.tv_number = null;
    target.iv_add = null;
  }
}
