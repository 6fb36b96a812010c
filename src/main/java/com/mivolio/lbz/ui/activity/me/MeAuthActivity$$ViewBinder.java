/*
 * Connects MeAuthActivity's annotated fields and click handler to its layout. bind looks up each
 * view by id, failing if a required one is absent, and casts it into the matching field. It also
 * gives the photo, resubmit and submit views a DebouncingOnClickListener that forwards to
 * target.onClick, where the view id picks the action. unbind clears the field references but
 * leaves the listeners on the views.
 */
package com.mivolio.lbz.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class MeAuthActivity$$ViewBinder<T extends MeAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a description naming the field or method, which is used in the failure
    // message when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.linlay_edit, "field 'linlay_edit'");
    target.linlay_edit = finder.castView(view, R.id.linlay_edit, "field 'linlay_edit'");
    view = finder.findRequiredView(source, R.id.linlay_result, "field 'linlay_result'");
    target.linlay_result = finder.castView(view, R.id.linlay_result, "field 'linlay_result'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_card_id, "field 'et_card_id'");
    target.et_card_id = finder.castView(view, R.id.et_card_id, "field 'et_card_id'");
    view = finder.findRequiredView(source, R.id.iv_card_id, "field 'iv_card_id' and method 'onClick'");
    target.iv_card_id = finder.castView(view, R.id.iv_card_id, "field 'iv_card_id'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.btn_resubmit, "field 'btn_resubmit' and method 'onClick'");
    target.btn_resubmit = finder.castView(view, R.id.btn_resubmit, "field 'btn_resubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit has only the click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.linlay_edit = null;
    target.linlay_result = null;
    target.et_name = null;
    target.et_card_id = null;
    target.iv_card_id = null;
    target.tv_state = null;
    target.btn_resubmit = null;
  }
}
