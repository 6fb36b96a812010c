/*
 * Fills a FansActivity.ViewHolder from one inflated list row. bind locates each of the six row
 * views by id under source, casts it to the matching holder field's type and assigns it, and
 * unbind clears the same fields. The adapter runs bind once per freshly inflated row and
 * afterwards takes the holder from the row's tag.
 */
package com.mivolio.lbz.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;

public class FansActivity$ViewHolder$$ViewBinder<T extends FansActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field named in the error, so the row
    // layout given as source must hold every id below.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'");
    target.tv_fans = finder.castView(view, R.id.tv_fans, "field 'tv_fans'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view = finder.findRequiredView(source, R.id.tv_newest_service, "field 'tv_newest_service'");
    target.tv_newest_service = finder.castView(view, R.id.tv_newest_service, "field 'tv_newest_service'");
    view = finder.findRequiredView(source, R.id.tv_newest_share, "field 'tv_newest_share'");
    target.tv_newest_share = finder.castView(view, R.id.tv_newest_share, "field 'tv_newest_share'");
  }

  @Override public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_nick_name = null;
    target.tv_fans = null;
    target.tv_collect = null;
    target.tv_newest_service = null;
    target.tv_newest_share = null;
  }
}
