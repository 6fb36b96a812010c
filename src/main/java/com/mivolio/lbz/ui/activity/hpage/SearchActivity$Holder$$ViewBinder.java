/*
 * Sets the row holder's tv_title and tv_desc from a row view by resource id, failing if either id
 * is absent, and clears both on unbind; Holder.initView triggers it for each inflated row.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.view.View;

import com.mivolio.lbz.R;

public class SearchActivity$Holder$$ViewBinder<T extends com.mivolio.lbz.ui.activity.hpage.SearchActivity.Holder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_desc = null;
  }
}
