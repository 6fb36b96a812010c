/*
 * ButterKnife view binder for the goods row holder. bind finds each required view by id in the row
 * source and casts it into the matching public holder field: avatar, title, nickname, price,
 * views, comments, location and the nine-image grid. unbind sets the same eight fields back to
 * null. Every id here must exist in the row layout, or binding fails and names the missing field.
 */
package com.mivolio.lbz.ui.fragment.other;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.jaeger.ninegridimageview.NineGridImageView;

public class PersonalPagerFragment$GoogsHolder$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.other.PersonalPagerFragment.GoogsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view first and then casts it to the field's declared type, for example
    // CircleImageView for civ_avatar.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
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
   * unbind nulls the same fields that bind set, so the holder no longer refers to the row views.
   */
  @Override public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_title = null;
    target.tv_nick_name = null;
    target.tv_price = null;
    target.tv_see = null;
    target.tv_comment = null;
    target.tv_location = null;
    target.ngiv_content = null;
  }
}
