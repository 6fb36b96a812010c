/*
 * Looks up each view of a ShareDetailHolder by its resource ID in the given source, stores it in
 * the matching public field, and clears those fields again on unbind. ButterKnife supplies a
 * Finder that knows how to search the source, so bind itself only pairs IDs with fields. Every
 * lookup is required, so the layout must contain all twenty-three IDs. A missing view, or one
 * whose type does not match its field, makes the Finder throw during bind. bind and unbind cover
 * the same fields, so a holder that has been unbound refers to no views.
 */
package com.mivolio.lbz.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

/**
 * The type bound T lets this binder fill any subclass of ShareDetailHolder, since it only writes
 * fields declared in that class.
 */
public class ShareDetailHolder$$ViewBinder<T extends ShareDetailHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first finds the view with the required ID in source, passing a description
   * the Finder uses in its error message. It then casts the view to the field's declared type,
   * with the generic return type inferred from the assignment. The single local variable view is
   * reused for every pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
    target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'");
    target.tv_fans = finder.castView(view, R.id.tv_fans, "field 'tv_fans'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_thumb_up, "field 'tv_thumb_up'");
    target.tv_thumb_up = finder.castView(view, R.id.tv_thumb_up, "field 'tv_thumb_up'");
    view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see'");
    target.tv_see = finder.castView(view, R.id.tv_see, "field 'tv_see'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // ngiv_content is a NineGridImageView from a third-party library, so the layout element with
    // this ID must be that widget or the cast fails.
    view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
    target.ngiv_content = finder.castView(view, R.id.ngiv_content, "field 'ngiv_content'");
    view = finder.findRequiredView(source, R.id.rellay_leword, "field 'rellay_leword'");
    target.rellay_leword = finder.castView(view, R.id.rellay_leword, "field 'rellay_leword'");
    view = finder.findRequiredView(source, R.id.civ_leword_avatar, "field 'civ_leword_avatar'");
    target.civ_leword_avatar = finder.castView(view, R.id.civ_leword_avatar, "field 'civ_leword_avatar'");
    view = finder.findRequiredView(source, R.id.tv_leword_nick_name, "field 'tv_leword_nick_name'");
    target.tv_leword_nick_name = finder.castView(view, R.id.tv_leword_nick_name, "field 'tv_leword_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_leword_time, "field 'tv_leword_time'");
    target.tv_leword_time = finder.castView(view, R.id.tv_leword_time, "field 'tv_leword_time'");
    view = finder.findRequiredView(source, R.id.tv_leword_thumb_up, "field 'tv_leword_thumb_up'");
    target.tv_leword_thumb_up = finder.castView(view, R.id.tv_leword_thumb_up, "field 'tv_leword_thumb_up'");
    view = finder.findRequiredView(source, R.id.tv_leword_content, "field 'tv_leword_content'");
    target.tv_leword_content = finder.castView(view, R.id.tv_leword_content, "field 'tv_leword_content'");
    view = finder.findRequiredView(source, R.id.tv_leword, "field 'tv_leword'");
    target.tv_leword = finder.castView(view, R.id.tv_leword, "field 'tv_leword'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view = finder.findRequiredView(source, R.id.tv_service_title, "field 'tv_service_title'");
    target.tv_service_title = finder.castView(view, R.id.tv_service_title, "field 'tv_service_title'");
    view = finder.findRequiredView(source, R.id.btn_a_chat, "field 'btn_a_chat'");
    target.btn_a_chat = finder.castView(view, R.id.btn_a_chat, "field 'btn_a_chat'");
    view = finder.findRequiredView(source, R.id.rv_praise, "field 'rv_praise'");
    target.rv_praise = finder.castView(view, R.id.rv_praise, "field 'rv_praise'");
    view = finder.findRequiredView(source, R.id.tv_audio_show, "field 'tv_audio_show'");
    target.tv_audio_show = finder.castView(view, R.id.tv_audio_show, "field 'tv_audio_show'");
    view = finder.findRequiredView(source, R.id.ll_audio_area, "field 'll_audio_area'");
    target.ll_audio_area = finder.castView(view, R.id.ll_audio_area, "field 'll_audio_area'");
    // view_recorder_anim is declared as plain View, so the found view is stored directly with no
    // cast, and any widget type is accepted for this ID.
    view = finder.findRequiredView(source, R.id.view_recorder_anim, "field 'view_recorder_anim'");
    target.view_recorder_anim = view;
  }

  /**
   * Clears the same twenty-three fields that bind set, so after unbind the target holds no
   * references to the views. The views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.civ_avatar = null;
    target.tv_nick_name = null;
    target.tv_location = null;
    target.tv_fans = null;
    target.tv_title = null;
    target.tv_thumb_up = null;
    target.tv_see = null;
    target.tv_content = null;
    target.ngiv_content = null;
    target.rellay_leword = null;
    target.civ_leword_avatar = null;
    target.tv_leword_nick_name = null;
    target.tv_leword_time = null;
    target.tv_leword_thumb_up = null;
    target.tv_leword_content = null;
    target.tv_leword = null;
    target.tv_collect = null;
    target.tv_service_title = null;
    target.btn_a_chat = null;
    target.rv_praise = null;
    target.tv_audio_show = null;
    target.ll_audio_area = null;
    target.view_recorder_anim = null;
  }
}
