/*
 * Binds PayDialog's nine view fields from the inflated layout and routes clicks to
 * PayDialog.onClick. bind sets debounced listeners on three views: the coupons row, the submit
 * button and the close button. Each listener passes the clicked view, so onClick can switch on its
 * id. unbind nulls the nine fields and leaves the listeners attached.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_cost, "field 'tv_total_cost'");
    target.tv_total_cost = finder.castView(view, R.id.tv_total_cost, "field 'tv_total_cost'");
    // rl_coupons is both a field and a click target, so the one found view is cast into the field
    // and also given a listener.
    view = finder.findRequiredView(source, R.id.rl_coupons, "field 'rl_coupons' and method 'onClick'");
    target.rl_coupons = finder.castView(view, R.id.rl_coupons, "field 'rl_coupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupons_title, "field 'tv_coupons_title'");
    target.tv_coupons_title = finder.castView(view, R.id.tv_coupons_title, "field 'tv_coupons_title'");
    view = finder.findRequiredView(source, R.id.tv_coupons_value, "field 'tv_coupons_value'");
    target.tv_coupons_value = finder.castView(view, R.id.tv_coupons_value, "field 'tv_coupons_value'");
    view = finder.findRequiredView(source, R.id.rbtn_wallet_balance, "field 'rbtn_wallet_balance'");
    target.rbtn_wallet_balance = finder.castView(view, R.id.rbtn_wallet_balance, "field 'rbtn_wallet_balance'");
    view = finder.findRequiredView(source, R.id.rbtn_wechat_item, "field 'rbtn_wechat_item'");
    target.rbtn_wechat_item = finder.castView(view, R.id.rbtn_wechat_item, "field 'rbtn_wechat_item'");
    view = finder.findRequiredView(source, R.id.rbtn_alipay_item, "field 'rbtn_alipay_item'");
    target.rbtn_alipay_item = finder.castView(view, R.id.rbtn_alipay_item, "field 'rbtn_alipay_item'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    // Debouncing here means a fast double tap on submit reaches onClick once, so it starts a
    // single order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_pay, "field 'rg_pay'");
    target.rg_pay = finder.castView(view, R.id.rg_pay, "field 'rg_pay'");
    // ibtn_close has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibtn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are nulled in the same order bind set them; the click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.tv_total_cost = null;
    target.rl_coupons = null;
    target.tv_coupons_title = null;
    target.tv_coupons_value = null;
    target.rbtn_wallet_balance = null;
    target.rbtn_wechat_item = null;
    target.rbtn_alipay_item = null;
    target.btn_submit = null;
    target.rg_pay = null;
  }
}
