/*
 * Looks up the tv_title and tv_type views of an ActivityPagerFragment.Holder row within the given
 * source and assigns them to the holder's fields. unbind sets both fields back to null.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class ActivityPagerFragment$Holder$$ViewBinder<T extends ActivityPagerFragment.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // Both lookups are required, so a row layout missing either id fails here at bind time rather
    // than later in refreshView.
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_type = null;
  }
}
