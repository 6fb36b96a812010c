/*
 * Binds the five views of one chat row into a ToViewHolder by id, and unbind clears them again.
 * ChatToActivity's adapter reaches this binder by calling ButterKnife.bind with a new holder and a
 * freshly inflated row.
 */
package com.mivolio.lbz.ui.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class ChatToActivity$ToViewHolder$$ViewBinder<T extends ChatToActivity.ToViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row; each of the five ids must be in its layout and match the field's
   * type, or bind fails with the quoted field description.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.rl_record_length, "field 'rlRecordLength'");
    target.rlRecordLength = finder.castView(view, R.id.rl_record_length, "field 'rlRecordLength'");
    view = finder.findRequiredView(source, R.id.recorder_time, "field 'recorderTime'");
    target.recorderTime = finder.castView(view, R.id.recorder_time, "field 'recorderTime'");
  }

  @Override public void unbind(T target) {
    target.tvCreateTime = null;
    target.civAvatar = null;
    target.tvMsg = null;
    target.rlRecordLength = null;
    target.recorderTime = null;
  }
}
