/*
 * Binds the chat screen's seven views by id into the activity's fields and sends clicks on the
 * left, right, more and send buttons to the activity's single onClick, which tells them apart by
 * view id. unbind clears the same fields, so the activity no longer holds the views.
 */
package com.mivolio.lbz.ui.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class ChatToActivity$$ViewBinder<T extends ChatToActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted description if the id is absent from source.
   * castView fails the same way if the view does not fit the field's type, so every field is
   * non-null once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'");
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.arb_audio, "field 'arbAudio'");
    target.arbAudio = finder.castView(view, R.id.arb_audio, "field 'arbAudio'");
    view = finder.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
    target.ibtnRight = finder.castView(view, R.id.ibtn_right, "field 'ibtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_more, "field 'ibtnMore' and method 'onClick'");
    target.ibtnMore = finder.castView(view, R.id.ibtn_more, "field 'ibtnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the seven fields set in bind; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.lvContent = null;
    target.ibtnLeft = null;
    target.etContent = null;
    target.arbAudio = null;
    target.ibtnRight = null;
    target.ibtnMore = null;
    target.btnSend = null;
  }
}
