/*
 * Binds IssueShareActivity's annotated fields to the views in its layout and routes taps on the
 * four clickable ids to its onClick. bind looks up each id with findRequiredView, whose
 * description string names the field or method that needs the view, then casts the view and
 * assigns it straight to the activity's package-visible fields. unbind sets those fields back to
 * null so the activity stops referring to the views.
 */
package com.mivolio.lbz.ui.activity.issue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

public class IssueShareActivity$$ViewBinder<T extends com.mivolio.lbz.ui.activity.issue.IssueShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_details, "field 'et_details'");
    target.et_details = finder.castView(view, R.id.et_details, "field 'et_details'");
    view = finder.findRequiredView(source, R.id.tv_word_count, "field 'tv_word_count'");
    target.tv_word_count = finder.castView(view, R.id.tv_word_count, "field 'tv_word_count'");
    view = finder.findRequiredView(source, R.id.gv_add_appendix, "field 'gv_add_appendix'");
    target.gv_add_appendix = finder.castView(view, R.id.gv_add_appendix, "field 'gv_add_appendix'");
    view = finder.findRequiredView(source, R.id.tv_issue_area, "field 'tv_issue_area'");
    target.tv_issue_area = finder.castView(view, R.id.tv_issue_area, "field 'tv_issue_area'");
    view = finder.findRequiredView(source, R.id.tv_relate_issue, "field 'tv_relate_issue'");
    target.tv_relate_issue = finder.castView(view, R.id.tv_relate_issue, "field 'tv_relate_issue'");
    view = finder.findRequiredView(source, R.id.tv_audio_show, "field 'tv_audio_show'");
    target.tv_audio_show = finder.castView(view, R.id.tv_audio_show, "field 'tv_audio_show'");
    // ll_audio_area is both a field and a click target, so it is assigned and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.ll_audio_area, "field 'll_audio_area' and method 'onClick'");
    target.ll_audio_area = finder.castView(view, R.id.ll_audio_area, "field 'll_audio_area'");
    // The debouncing listener drops rapid repeat taps before forwarding the view to the activity's
    // switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_recorder_anim, "field 'view_recorder_anim'");
    // view_recorder_anim is declared as a plain View, so no cast is needed.
    target.view_recorder_anim = view;
    // These ids are bound only for clicks, so no activity field is set for them.
    view = finder.findRequiredView(source, R.id.btn_issue, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_relate_issue, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_issue_area, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.et_title = null;
    target.et_details = null;
    target.tv_word_count = null;
    target.gv_add_appendix = null;
    target.tv_issue_area = null;
    target.tv_relate_issue = null;
    target.tv_audio_show = null;
    target.ll_audio_area = null;
    target.view_recorder_anim = null;
  }
}
