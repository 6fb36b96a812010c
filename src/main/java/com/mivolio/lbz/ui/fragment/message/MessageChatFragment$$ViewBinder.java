/*
 * Binds the fragment's list field to the lv_content view in a given source and clears it on
 * unbind; findRequiredView fails when the view is absent, and castView fails when the view has
 * another type.
 */
package com.mivolio.lbz.ui.fragment.message;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class MessageChatFragment$$ViewBinder<T extends MessageChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override
  public void unbind(T target) {
    target.lv_content = null;
  }
}
