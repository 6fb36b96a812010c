/*
 * Connects a GoodsDetailHolder to its layout. bind looks up each of the holder's 33 widgets by
 * resource id in the given source and stores it in the public field of the same name, and unbind
 * clears those same fields to null. The finder decides how the lookup runs on the source object,
 * so the same code serves any kind of source the finder supports. bind must run before anything
 * reads the holder's fields, and after unbind every field is null again until bind runs once more.
 */
package com.mivolio.lbz.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

/**
 * The bound on T lets the binder write the holder's fields directly, and it also accepts
 * subclasses of GoodsDetailHolder, since they inherit these fields.
 */
public class GoodsDetailHolder$$ViewBinder<T extends GoodsDetailHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup, and each step finds a view and then
        // casts it into the field's type, in the same order as the fields are declared in the
        // holder.
        View view;
        // findRequiredView throws if the source has no view with this id, so a layout lacking any
        // of these ids makes bind fail, and the quoted field name only labels that error. Because
        // the steps run in sequence, a failure leaves the fields before it set and the ones after
        // it untouched.
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
        // castView takes its target type from the field being assigned, here CircleImageView, and
        // if the view in the layout has another class it raises an error naming this field rather
        // than a bare cast failure.
        target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
        target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
        view = finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'");
        target.tv_fans = finder.castView(view, R.id.tv_fans, "field 'tv_fans'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_thumb_up, "field 'tv_thumb_up'");
        target.tv_thumb_up = finder.castView(view, R.id.tv_thumb_up, "field 'tv_thumb_up'");
        view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see'");
        target.tv_see = finder.castView(view, R.id.tv_see, "field 'tv_see'");
        view = finder.findRequiredView(source, R.id.tv_repertory, "field 'tv_repertory'");
        target.tv_repertory = finder.castView(view, R.id.tv_repertory, "field 'tv_repertory'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.ibtn_report, "field 'ibtn_report'");
        target.ibtn_report = finder.castView(view, R.id.ibtn_report, "field 'ibtn_report'");
        view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
        target.ngiv_content = finder.castView(view, R.id.ngiv_content, "field 'ngiv_content'");
        // The evaluate and leword blocks each bind a container layout plus avatar, name, time,
        // thumb-up and content views. Every lookup searches the whole source, not the container,
        // so if an id occurs twice in the layout the search returns whichever match it meets
        // first.
        view = finder.findRequiredView(source, R.id.rellay_evaluate, "field 'rellay_evaluate'");
        target.rellay_evaluate = finder.castView(view, R.id.rellay_evaluate, "field 'rellay_evaluate'");
        view = finder.findRequiredView(source, R.id.civ_evaluate_avatar, "field 'civ_evaluate_avatar'");
        target.civ_evaluate_avatar = finder.castView(view, R.id.civ_evaluate_avatar, "field 'civ_evaluate_avatar'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_nick_name, "field 'tv_evaluate_nick_name'");
        target.tv_evaluate_nick_name = finder.castView(view, R.id.tv_evaluate_nick_name, "field 'tv_evaluate_nick_name'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_time, "field 'tv_evaluate_time'");
        target.tv_evaluate_time = finder.castView(view, R.id.tv_evaluate_time, "field 'tv_evaluate_time'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_thumb_up, "field 'tv_evaluate_thumb_up'");
        target.tv_evaluate_thumb_up = finder.castView(view, R.id.tv_evaluate_thumb_up, "field 'tv_evaluate_thumb_up'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tv_evaluate_content'");
        target.tv_evaluate_content = finder.castView(view, R.id.tv_evaluate_content, "field 'tv_evaluate_content'");
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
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
        view = finder.findRequiredView(source, R.id.btn_a_chat, "field 'btn_a_chat'");
        target.btn_a_chat = finder.castView(view, R.id.btn_a_chat, "field 'btn_a_chat'");
        view = finder.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now'");
        target.btn_buy_now = finder.castView(view, R.id.btn_buy_now, "field 'btn_buy_now'");
        // rv_praise is only looked up and cast here, and this binder sets neither its adapter nor
        // its layout manager.
        view = finder.findRequiredView(source, R.id.rv_praise, "field 'rv_praise'");
        target.rv_praise = finder.castView(view, R.id.rv_praise, "field 'rv_praise'");
        view = finder.findRequiredView(source, R.id.tv_audio_show, "field 'tv_audio_show'");
        target.tv_audio_show = finder.castView(view, R.id.tv_audio_show, "field 'tv_audio_show'");
        view = finder.findRequiredView(source, R.id.ll_audio_area, "field 'll_audio_area'");
        target.ll_audio_area = finder.castView(view, R.id.ll_audio_area, "field 'll_audio_area'");
        // There is no castView call because the field is declared as plain View, so the found view
        // is assigned as it is, but it must still exist in the layout.
        view = finder.findRequiredView(source, R.id.view_recorder_anim, "field 'view_recorder_anim'");
        target.view_recorder_anim = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, in the same order, so the holder no longer keeps the
        // views. The views themselves and anything attached to them are left alone, and calling
        // this on an unbound holder just writes nulls again.
        target.civ_avatar = null;
        target.tv_nick_name = null;
        target.tv_location = null;
        target.tv_fans = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_thumb_up = null;
        target.tv_see = null;
        target.tv_repertory = null;
        target.tv_content = null;
        target.ibtn_report = null;
        target.ngiv_content = null;
        target.rellay_evaluate = null;
        target.civ_evaluate_avatar = null;
        target.tv_evaluate_nick_name = null;
        target.tv_evaluate_time = null;
        target.tv_evaluate_thumb_up = null;
        target.tv_evaluate_content = null;
        target.ratingbar = null;
        target.rellay_leword = null;
        target.civ_leword_avatar = null;
        target.tv_leword_nick_name = null;
        target.tv_leword_time = null;
        target.tv_leword_thumb_up = null;
        target.tv_leword_content = null;
        target.tv_leword = null;
        target.tv_collect = null;
        target.btn_a_chat = null;
        target.btn_buy_now = null;
        target.rv_praise = null;
        target.tv_audio_show = null;
        target.ll_audio_area = null;
        target.view_recorder_anim = null;
    }
}
