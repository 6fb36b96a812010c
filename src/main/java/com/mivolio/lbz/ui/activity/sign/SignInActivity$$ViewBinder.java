/*
 * Connects the sign-in screen's views to a SignInActivity. bind stores seven required views in
 * fields and attaches a debounced listener, forwarding to onClick, to seven views. Four of those
 * views also have fields; three third-party login views only receive the listener. unbind nulls
 * the seven fields.
 */
package com.mivolio.lbz.ui.activity.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes findRequiredView fail
   * with the quoted description, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The listener below is set on the view from this lookup, before the local variable is reused
    // for the next one.
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onClick'");
    target.tv_enter = finder.castView(view, R.id.tv_enter, "field 'tv_enter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btn_sign_in' and method 'onClick'");
    target.btn_sign_in = finder.castView(view, R.id.btn_sign_in, "field 'btn_sign_in'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up' and method 'onClick'");
    target.btn_sign_up = finder.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_find_pwd, "field 'btn_find_pwd' and method 'onClick'");
    target.btn_find_pwd = finder.castView(view, R.id.btn_find_pwd, "field 'btn_find_pwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are looked up only to attach the listener, so no field holds them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_qq_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weibo_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tv_enter = null;
    target.civ_avatar = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.btn_sign_in = null;
    target.btn_sign_up = null;
    target.btn_find_pwd = null;
  }
}
