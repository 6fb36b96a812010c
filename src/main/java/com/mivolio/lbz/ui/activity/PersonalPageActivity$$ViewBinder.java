/*
 * Attaches a PersonalPageActivity to its views with Butter Knife. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target. For iv_report,
 * btn_add_attention and btn_chat it also sets a DebouncingOnClickListener that forwards clicks to
 * target.onClick. unbind clears the same fields afterwards. The quoted description passed with
 * each lookup names the field or method that asked for the view.
 */
package com.mivolio.lbz.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivolio.lbz.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalPageActivity$$ViewBinder<T extends com.mivolio.lbz.ui.activity.PersonalPageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at once if an id is missing from source, so every id here must exist in
   * the layout that is bound. Each view is looked up, cast and assigned in turn, reusing the
   * single local view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_play_content, "field 'll_play_content'");
    target.ll_play_content = finder.castView(view, R.id.ll_play_content, "field 'll_play_content'");
    view = finder.findRequiredView(source, R.id.custom_scrollview, "field 'custom_scrollview'");
    target.custom_scrollview = finder.castView(view, R.id.custom_scrollview, "field 'custom_scrollview'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
    target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
    // iv_report is both stored in a field and wired for clicks, so its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'onClick'");
    target.iv_report = finder.castView(view, R.id.iv_report, "field 'iv_report'");
    // The debouncing listener drops rapid repeat taps before they reach onClick, so one tap does
    // not start two reports, follow requests or chats.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_school_major, "field 'tv_school_major'");
    target.tv_school_major = finder.castView(view, R.id.tv_school_major, "field 'tv_school_major'");
    view = finder.findRequiredView(source, R.id.tv_signature, "field 'tv_signature'");
    target.tv_signature = finder.castView(view, R.id.tv_signature, "field 'tv_signature'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'");
    target.tv_fans = finder.castView(view, R.id.tv_fans, "field 'tv_fans'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
    view = finder.findRequiredView(source, R.id.btn_add_attention, "field 'btn_add_attention' and method 'onClick'");
    target.btn_add_attention = finder.castView(view, R.id.btn_add_attention, "field 'btn_add_attention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // btn_chat has no field on the activity, only a click handler, so nothing is assigned and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind nulls every field that bind set, so the activity keeps no references to its views.
   * Click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ll_play_content = null;
    target.custom_scrollview = null;
    target.rl_head = null;
    target.civ_avatar = null;
    target.iv_sex = null;
    target.iv_report = null;
    target.tv_school_major = null;
    target.tv_signature = null;
    target.tv_fans = null;
    target.tv_attention = null;
    target.btn_add_attention = null;
  }
}
