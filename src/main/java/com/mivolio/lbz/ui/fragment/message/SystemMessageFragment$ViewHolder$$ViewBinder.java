/*
 * Fills a system-message row holder's three text fields from one inflated row and nulls them on
 * unbind; each lookup is required, so a missing id or a non-TextView view makes bind fail.
 */
package com.mivolio.lbz.ui.fragment.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class SystemMessageFragment$ViewHolder$$ViewBinder<T extends SystemMessageFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, so the first missing view is the one reported.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    target.tv_result = finder.castView(view, R.id.tv_result, "field 'tv_result'");
  }

  @Override
  public void unbind(T target) {
    target.tv_content = null;
    target.tv_time = null;
    target.tv_result = null;
  }
}
