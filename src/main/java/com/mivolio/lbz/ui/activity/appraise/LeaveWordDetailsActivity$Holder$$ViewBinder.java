/*
 * Fills the six row fields of Holder from an inflated row by id, casting each to its declared
 * type. Every lookup is required, so the row layout must contain all six ids or binding fails. No
 * click listeners are set here; the like tap is wired by Holder in initView. Unbind clears the
 * same six fields.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class LeaveWordDetailsActivity$Holder$$ViewBinder<T extends LeaveWordDetailsActivity.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_thumb_up, "field 'tv_thumb_up'");
    target.tv_thumb_up = finder.castView(view, R.id.tv_thumb_up, "field 'tv_thumb_up'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
    target.ngiv_content = finder.castView(view, R.id.ngiv_content, "field 'ngiv_content'");
  }

  /**
   * The fields are cleared so the holder no longer refers to the row views.
   */
  @Override public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_nick_name = null;
    target.tv_time = null;
    target.tv_thumb_up = null;
    target.tv_content = null;
    target.ngiv_content = null;
  }
}
