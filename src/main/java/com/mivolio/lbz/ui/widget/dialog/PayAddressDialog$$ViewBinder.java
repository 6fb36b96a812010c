/*
 * Binds PayAddressDialog's two text fields from the inflated layout and gives the pay view a click
 * listener that forwards to the dialog's onClick. unbind clears the two fields but leaves the
 * listener in place.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class PayAddressDialog$$ViewBinder<T extends PayAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the given description, when the id is not in the source
    // view, so the layout and this binder must stay in step.
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tv_pay_amount'");
    target.tv_pay_amount = finder.castView(view, R.id.tv_pay_amount, "field 'tv_pay_amount'");
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address'");
    target.tv_add_address = finder.castView(view, R.id.tv_add_address, "field 'tv_add_address'");
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    // The debouncing listener ignores further clicks until a main-thread post re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_pay_amount = null;
    target.tv_add_address = null;
  }
}
