/*
 * Fills the seven public fields of a ShareItemHolder from the given source by resource ID, then
 * nulls them on unbind. Each lookup is required and cast to the field's type. A layout missing one
 * of these IDs, or holding a different widget type under it, makes the Finder throw during bind.
 */
package com.mivolio.lbz.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class ShareItemHolder$$ViewBinder<T extends ShareItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field declaration order, so an exception on any one leaves the fields before it
   * already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see'");
    target.tv_see = finder.castView(view, R.id.tv_see, "field 'tv_see'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
    target.ngiv_content = finder.castView(view, R.id.ngiv_content, "field 'ngiv_content'");
  }

  /**
   * Nulls exactly the fields that bind assigned, leaving the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_title = null;
    target.tv_nick_name = null;
    target.tv_see = null;
    target.tv_comment = null;
    target.tv_location = null;
    target.ngiv_content = null;
  }
}
