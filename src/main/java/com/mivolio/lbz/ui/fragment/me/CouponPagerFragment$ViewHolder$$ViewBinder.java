/*
 * Fills a coupon row holder's five TextView fields from one inflated row view, each by a required
 * lookup and then a cast, and nulls the same five fields on unbind. The bind must run before the
 * adapter writes any text into the holder.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class CouponPagerFragment$ViewHolder$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.me.CouponPagerFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view by id and casts it to the field's TextView type, so a row
    // layout missing one of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_useful_life, "field 'tv_useful_life'");
    target.tv_useful_life = finder.castView(view, R.id.tv_useful_life, "field 'tv_useful_life'");
    view = finder.findRequiredView(source, R.id.tv_use_scope, "field 'tv_use_scope'");
    target.tv_use_scope = finder.castView(view, R.id.tv_use_scope, "field 'tv_use_scope'");
    view = finder.findRequiredView(source, R.id.tv_face_value, "field 'tv_face_value'");
    target.tv_face_value = finder.castView(view, R.id.tv_face_value, "field 'tv_face_value'");
    view = finder.findRequiredView(source, R.id.tv_coupon_unit, "field 'tv_coupon_unit'");
    target.tv_coupon_unit = finder.castView(view, R.id.tv_coupon_unit, "field 'tv_coupon_unit'");
  }

  @Override
  public void unbind(T target) {
    target.tv_type = null;
    target.tv_useful_life = null;
    target.tv_use_scope = null;
    target.tv_face_value = null;
    target.tv_coupon_unit = null;
  }
}
