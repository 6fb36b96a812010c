/*
 * Connects the views of the inflated withdrawal layout to the fields of WithdrawalDailog and sends
 * taps to its single onClick method. bind looks up each id under source, casts the view to the
 * field's declared type and stores it on target. Ten of the views also get a click listener that
 * passes the tapped View to target.onClick, which then switches on the view's id. Four of those
 * clickable views (submit, both edit buttons and close) get a listener but no field. unbind later
 * clears the eighteen fields that bind assigned.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

/**
 * Generic over T, so a subclass of WithdrawalDailog can be bound too. It writes the dialog's
 * package-private fields directly, so it has to stay in the same package as the dialog.
 */
public class WithdrawalDailog$$ViewBinder<T extends WithdrawalDailog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: findRequiredView fails with the given description when an id is
   * absent under source. Renaming or removing a view in the layout without changing this list
   * therefore breaks binding at runtime, not at build time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // castView converts the found View to the field's declared type, so a layout element of a
    // different widget class fails here.
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_withdrawal_content, "field 'll_withdrawal_content'");
    target.ll_withdrawal_content = finder.castView(view, R.id.ll_withdrawal_content, "field 'll_withdrawal_content'");
    view = finder.findRequiredView(source, R.id.fl_model_1, "field 'fl_model_1'");
    target.fl_model_1 = finder.castView(view, R.id.fl_model_1, "field 'fl_model_1'");
    // The description names both the field and the click method, so a failure message says which
    // of the two uses needed this view.
    view = finder.findRequiredView(source, R.id.rl_alipay_1, "field 'rl_alipay_1' and method 'onClick'");
    target.rl_alipay_1 = finder.castView(view, R.id.rl_alipay_1, "field 'rl_alipay_1'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until its reset runs on the
    // main thread, so a burst of taps gives one onClick. The anonymous listener holds target, so
    // the view keeps a reference to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alipay_info_1, "field 'tv_alipay_info_1'");
    target.tv_alipay_info_1 = finder.castView(view, R.id.tv_alipay_info_1, "field 'tv_alipay_info_1'");
    view = finder.findRequiredView(source, R.id.tv_add_1, "field 'tv_add_1' and method 'onClick'");
    target.tv_add_1 = finder.castView(view, R.id.tv_add_1, "field 'tv_add_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_model_2, "field 'fl_model_2'");
    target.fl_model_2 = finder.castView(view, R.id.fl_model_2, "field 'fl_model_2'");
    view = finder.findRequiredView(source, R.id.rl_alipay_2, "field 'rl_alipay_2' and method 'onClick'");
    target.rl_alipay_2 = finder.castView(view, R.id.rl_alipay_2, "field 'rl_alipay_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alipay_info_2, "field 'tv_alipay_info_2'");
    target.tv_alipay_info_2 = finder.castView(view, R.id.tv_alipay_info_2, "field 'tv_alipay_info_2'");
    view = finder.findRequiredView(source, R.id.tv_add_2, "field 'tv_add_2' and method 'onClick'");
    target.tv_add_2 = finder.castView(view, R.id.tv_add_2, "field 'tv_add_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'et_auth_code'");
    target.et_auth_code = finder.castView(view, R.id.et_auth_code, "field 'et_auth_code'");
    view = finder.findRequiredView(source, R.id.btn_auth_code, "field 'btn_auth_code' and method 'onClick'");
    target.btn_auth_code = finder.castView(view, R.id.btn_auth_code, "field 'btn_auth_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'll_add'");
    target.ll_add = finder.castView(view, R.id.ll_add, "field 'll_add'");
    view = finder.findRequiredView(source, R.id.et_alipay, "field 'et_alipay'");
    target.et_alipay = finder.castView(view, R.id.et_alipay, "field 'et_alipay'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_auth_code_add, "field 'et_auth_code_add'");
    target.et_auth_code_add = finder.castView(view, R.id.et_auth_code_add, "field 'et_auth_code_add'");
    view = finder.findRequiredView(source, R.id.btn_auth_code_add, "field 'btn_auth_code_add' and method 'onClick'");
    target.btn_auth_code_add = finder.castView(view, R.id.btn_auth_code_add, "field 'btn_auth_code_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are looked up only to attach a listener and have no field on the dialog, so
    // onClick can read their state only through its View argument, as the btn_edit_1 and
    // btn_edit_2 branches do with v.isSelected().
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same eighteen fields that bind assigned. The click listeners set in bind are not
   * removed from their views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.ll_withdrawal_content = null;
    target.fl_model_1 = null;
    target.rl_alipay_1 = null;
    target.tv_alipay_info_1 = null;
    target.tv_add_1 = null;
    target.fl_model_2 = null;
    target.rl_alipay_2 = null;
    target.tv_alipay_info_2 = null;
    target.tv_add_2 = null;
    target.et_number = null;
    target.et_auth_code = null;
    target.btn_auth_code = null;
    target.ll_add = null;
    target.et_alipay = null;
    target.et_name = null;
    target.et_auth_code_add = null;
    target.btn_auth_code_add = null;
  }
}
