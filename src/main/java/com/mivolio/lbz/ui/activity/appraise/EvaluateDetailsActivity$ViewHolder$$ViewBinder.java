/*
 * Fills the six row views of a ViewHolder from one inflated list row, which getView does once per
 * new convertView. Every id is required, so a row layout missing any of them fails at bind time.
 * unbind nulls all six fields.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.view.View;

import com.mivolio.lbz.R;

public class EvaluateDetailsActivity$ViewHolder$$ViewBinder<T extends com.mivolio.lbz.ui.activity.appraise.EvaluateDetailsActivity.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    // castView converts the found view to the field's type, here CircleImageView, so the layout
    // must declare that type for this id.
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_thumb_up, "field 'tv_thumb_up'");
    target.tv_thumb_up = finder.castView(view, R.id.tv_thumb_up, "field 'tv_thumb_up'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  @Override public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_nick_name = null;
    target.tv_time = null;
    target.ratingbar = null;
    target.tv_thumb_up = null;
    target.tv_content = null;
  }
}
