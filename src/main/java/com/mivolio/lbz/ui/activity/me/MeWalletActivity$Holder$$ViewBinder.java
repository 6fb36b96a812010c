/*
 * Fills the four Holder fields of a wallet record row from the row view passed as source, which
 * Holder.initView inflates and then binds, failing if any id is absent. No click listeners are
 * set, and unbind clears the four references.
 */
package com.mivolio.lbz.ui.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class MeWalletActivity$Holder$$ViewBinder<T extends MeWalletActivity.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
  }

  @Override
  public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_number = null;
  }
}
