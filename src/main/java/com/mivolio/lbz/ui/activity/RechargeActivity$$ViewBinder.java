/*
 * Attaches a RechargeActivity to its views with Butter Knife. bind stores the amount field, the
 * payment radio group and its two buttons on the target, and routes btn_submit clicks through a
 * debouncing listener to target.onClick. Each lookup fails if its id is missing from the bound
 * layout. unbind nulls the four fields. btn_submit has no field to clear.
 */
package com.mivolio.lbz.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

// Generated code from Butter Knife. Do not modify!
public class RechargeActivity$$ViewBinder<T extends com.mivolio.lbz.ui.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.rg_pay, "field 'rg_pay'");
    target.rg_pay = finder.castView(view, R.id.rg_pay, "field 'rg_pay'");
    view = finder.findRequiredView(source, R.id.rbtn_wechat_item, "field 'rbtn_wechat_item'");
    target.rbtn_wechat_item = finder.castView(view, R.id.rbtn_wechat_item, "field 'rbtn_wechat_item'");
    view = finder.findRequiredView(source, R.id.rbtn_alipay_item, "field 'rbtn_alipay_item'");
    target.rbtn_alipay_item = finder.castView(view, R.id.rbtn_alipay_item, "field 'rbtn_alipay_item'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_number = null;
    target.rg_pay = null;
    target.rbtn_wechat_item = null;
    target.rbtn_alipay_item = null;
  }
}
