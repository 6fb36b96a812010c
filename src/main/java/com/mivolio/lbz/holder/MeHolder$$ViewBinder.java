/*
 * Fills a MeHolder from a layout: bind finds each of its views by id in source, casts it to the
 * field's type and stores it, and unbind nulls the same fields. bind must run before the holder is
 * used. A missing id or a wrong widget type makes bind throw, which leaves the fields set before
 * that point filled and the rest null.
 */
package com.mivolio.lbz.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class MeHolder$$ViewBinder<T extends MeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
        // castView must yield the app's CircleImageView, so the layout element with id civ_avatar
        // has to be that class or a subclass; otherwise bind fails here.
        target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
        view = finder.findRequiredView(source, R.id.ll_unsign_in, "field 'll_unsign_in'");
        target.ll_unsign_in = finder.castView(view, R.id.ll_unsign_in, "field 'll_unsign_in'");
        view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btn_sign_in'");
        target.btn_sign_in = finder.castView(view, R.id.btn_sign_in, "field 'btn_sign_in'");
        view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up'");
        target.btn_sign_up = finder.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'");
        view = finder.findRequiredView(source, R.id.rl_sign_in_ed, "field 'rl_sign_in_ed'");
        target.rl_sign_in_ed = finder.castView(view, R.id.rl_sign_in_ed, "field 'rl_sign_in_ed'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
        target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
        view = finder.findRequiredView(source, R.id.tv_school_major, "field 'tv_school_major'");
        target.tv_school_major = finder.castView(view, R.id.tv_school_major, "field 'tv_school_major'");
        view = finder.findRequiredView(source, R.id.tv_signature, "field 'tv_signature'");
        target.tv_signature = finder.castView(view, R.id.tv_signature, "field 'tv_signature'");
        view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
        target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
        view = finder.findRequiredView(source, R.id.tv_fans, "field 'tv_fans'");
        target.tv_fans = finder.castView(view, R.id.tv_fans, "field 'tv_fans'");
        view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tv_wallet'");
        target.tv_wallet = finder.castView(view, R.id.tv_wallet, "field 'tv_wallet'");
        view = finder.findRequiredView(source, R.id.tv_coupons, "field 'tv_coupons'");
        target.tv_coupons = finder.castView(view, R.id.tv_coupons, "field 'tv_coupons'");
        // view_attention_alert and view_fans_alert are plain View fields, so each is stored
        // straight from the lookup with no castView.
        view = finder.findRequiredView(source, R.id.view_attention_alert, "field 'view_attention_alert'");
        target.view_attention_alert = view;
        view = finder.findRequiredView(source, R.id.view_fans_alert, "field 'view_fans_alert'");
        target.view_fans_alert = view;
    }

    /**
     * Clears each of the fifteen fields that bind sets, so the holder drops its view references.
     * This list must be kept in step with bind whenever a field is added or removed.
     */
    @Override public void unbind(T target) {
        target.rl_top = null;
        target.civ_avatar = null;
        target.ll_unsign_in = null;
        target.btn_sign_in = null;
        target.btn_sign_up = null;
        target.rl_sign_in_ed = null;
        target.tv_nick_name = null;
        target.tv_school_major = null;
        target.tv_signature = null;
        target.tv_attention = null;
        target.tv_fans = null;
        target.tv_wallet = null;
        target.tv_coupons = null;
        target.view_attention_alert = null;
        target.view_fans_alert = null;
    }
}
