/*
 * Connects MeWalletActivity's annotated fields and click handler to its layout. bind finds each
 * view by id, failing with the quoted field description if one is absent, and casts it into its
 * field. It also puts a DebouncingOnClickListener on the recharge and withdraw buttons that
 * forwards to target.onClick. unbind nulls the six field references and leaves the listeners
 * attached.
 */
package com.mivolio.lbz.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class MeWalletActivity$$ViewBinder<T extends MeWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These two fields receive the total and available amounts in onLoadSucceed.
    view = finder.findRequiredView(source, R.id.tv_total_revenue, "field 'tv_total_revenue'");
    target.tv_total_revenue = finder.castView(view, R.id.tv_total_revenue, "field 'tv_total_revenue'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = finder.castView(view, R.id.tv_total_amount, "field 'tv_total_amount'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_cash, "field 'tv_withdraw_cash'");
    target.tv_withdraw_cash = finder.castView(view, R.id.tv_withdraw_cash, "field 'tv_withdraw_cash'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
    target.btn_recharge = finder.castView(view, R.id.btn_recharge, "field 'btn_recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_withdraw_cash, "field 'btn_withdraw_cash' and method 'onClick'");
    target.btn_withdraw_cash = finder.castView(view, R.id.btn_withdraw_cash, "field 'btn_withdraw_cash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound only as a field; no row clicks are wired here, and the empty view is
    // looked up separately in onLoadSucceed.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.tv_total_revenue = null;
    target.tv_total_amount = null;
    target.tv_withdraw_cash = null;
    target.btn_recharge = null;
    target.btn_withdraw_cash = null;
    target.lv_content = null;
  }
}
