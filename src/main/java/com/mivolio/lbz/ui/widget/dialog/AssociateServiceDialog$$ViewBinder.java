/*
 * Binds AssociateServiceDialog's views from a given source. It looks up the wheel and the no-data
 * text by id and assigns them to the dialog's fields, and routes clicks on the confirm button to
 * the dialog's onClick through a debouncing listener. findRequiredView fails when a view is
 * absent; unbind clears the two fields but leaves the button's listener in place.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.view.wheel.widget.WheelView;

public class AssociateServiceDialog$$ViewBinder<T extends AssociateServiceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_service, "field 'wv_service'");
    target.wv_service = finder.castView(view, R.id.wv_service, "field 'wv_service'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.wv_service = null;
    target.tv_no_data = null;
  }
}
