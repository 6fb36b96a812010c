/*
 * Binds the four toggle views of the push settings screen. bind looks up each view by its layout
 * id in the source and casts it into the matching activity field, and unbind clears those same
 * fields.
 */
package com.mivolio.lbz.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mivolio.lbz.R;

public class MessagePushSettingActivity$$ViewBinder<T extends MessagePushSettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // source, so each of these four ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tbtn_accept_push, "field 'tbtn_accept_push'");
    target.tbtn_accept_push = finder.castView(view, R.id.tbtn_accept_push, "field 'tbtn_accept_push'");
    view = finder.findRequiredView(source, R.id.tbtn_voice, "field 'tbtn_voice'");
    target.tbtn_voice = finder.castView(view, R.id.tbtn_voice, "field 'tbtn_voice'");
    view = finder.findRequiredView(source, R.id.tbtn_shake, "field 'tbtn_shake'");
    target.tbtn_shake = finder.castView(view, R.id.tbtn_shake, "field 'tbtn_shake'");
    view = finder.findRequiredView(source, R.id.tbtn_show_contact_way, "field 'tbtn_show_contact_way'");
    target.tbtn_show_contact_way = finder.castView(view, R.id.tbtn_show_contact_way, "field 'tbtn_show_contact_way'");
  }

  /**
   * Must clear exactly the fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tbtn_accept_push = null;
    target.tbtn_voice = null;
    target.tbtn_shake = null;
    target.tbtn_show_contact_way = null;
  }
}
