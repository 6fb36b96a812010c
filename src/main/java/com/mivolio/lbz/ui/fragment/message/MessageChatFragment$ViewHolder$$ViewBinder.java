/*
 * Fills a chat-row holder's five view fields from one inflated row and clears them again on
 * unbind. Each lookup is required, so a row layout lacking any of the five ids, or holding one of
 * them as a different view type, makes bind fail instead of leaving a null field.
 */
package com.mivolio.lbz.ui.fragment.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;

public class MessageChatFragment$ViewHolder$$ViewBinder<T extends MessageChatFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the failure message.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_unread, "field 'tv_unread'");
    target.tv_unread = finder.castView(view, R.id.tv_unread, "field 'tv_unread'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tv_label'");
    target.tv_label = finder.castView(view, R.id.tv_label, "field 'tv_label'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.civ_avatar = null;
    target.tv_unread = null;
    target.tv_name = null;
    target.tv_label = null;
    target.tv_time = null;
  }
}
