/*
 * Wires every view field of BangItemHolder to the matching view found under a source object, and
 * clears them all again. bind looks each id up through the ButterKnife finder, casts it to the
 * field's declared type and assigns it, while unbind sets the same 24 fields to null. Groups with
 * suffixes 1 to 3 get avatar, nickname and click views; groups 4 to 6 add a RelativeLayout and a
 * rank TextView. Fields hold views only between a bind call and the next unbind.
 */
package com.mivolio.lbz.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

/**
 * T may be BangItemHolder or any subclass, so one binder serves both.
 */
public class BangItemHolder$$ViewBinder<T extends BangItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches, for example a View; a lookup that fails throws at
     * once, leaving the fields assigned so far in place.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, each castView reading it right after its find.
        View view;
        // Suffix 2 is bound before 1 and 3; the lookups are independent, so the order only decides
        // which missing id is reported first.
        view = finder.findRequiredView(source, R.id.civ_avatar_2, "field 'civ_avatar_2'");
        // castView checks the view against the field's type, here CircleImageView, and the
        // description string names the field in any error.
        target.civ_avatar_2 = finder.castView(view, R.id.civ_avatar_2, "field 'civ_avatar_2'");
        view = finder.findRequiredView(source, R.id.tv_nickname_2, "field 'tv_nickname_2'");
        target.tv_nickname_2 = finder.castView(view, R.id.tv_nickname_2, "field 'tv_nickname_2'");
        view = finder.findRequiredView(source, R.id.tv_click_2, "field 'tv_click_2'");
        target.tv_click_2 = finder.castView(view, R.id.tv_click_2, "field 'tv_click_2'");

        // Suffix 1 repeats the suffix 2 pattern with ids ending in _1.
        view = finder.findRequiredView(source, R.id.civ_avatar_1, "field 'civ_avatar_1'");
        target.civ_avatar_1 = finder.castView(view, R.id.civ_avatar_1, "field 'civ_avatar_1'");
        view = finder.findRequiredView(source, R.id.tv_nickname_1, "field 'tv_nickname_1'");
        target.tv_nickname_1 = finder.castView(view, R.id.tv_nickname_1, "field 'tv_nickname_1'");
        view = finder.findRequiredView(source, R.id.tv_click_1, "field 'tv_click_1'");
        target.tv_click_1 = finder.castView(view, R.id.tv_click_1, "field 'tv_click_1'");

        // Suffix 3 closes the three-view groups.
        view = finder.findRequiredView(source, R.id.civ_avatar_3, "field 'civ_avatar_3'");
        target.civ_avatar_3 = finder.castView(view, R.id.civ_avatar_3, "field 'civ_avatar_3'");
        view = finder.findRequiredView(source, R.id.tv_nickname_3, "field 'tv_nickname_3'");
        target.tv_nickname_3 = finder.castView(view, R.id.tv_nickname_3, "field 'tv_nickname_3'");
        view = finder.findRequiredView(source, R.id.tv_click_3, "field 'tv_click_3'");
        target.tv_click_3 = finder.castView(view, R.id.tv_click_3, "field 'tv_click_3'");

        // From suffix 4 on, each group starts with its RelativeLayout and rank TextView before the
        // avatar, nickname and click views.
        view = finder.findRequiredView(source, R.id.rellay_rank_4, "field 'rellay_rank_4'");
        target.rellay_rank_4 = finder.castView(view, R.id.rellay_rank_4, "field 'rellay_rank_4'");
        view = finder.findRequiredView(source, R.id.tv_rank_4, "field 'tv_rank_4'");
        target.tv_rank_4 = finder.castView(view, R.id.tv_rank_4, "field 'tv_rank_4'");
        view = finder.findRequiredView(source, R.id.civ_avatar_4, "field 'civ_avatar_4'");
        target.civ_avatar_4 = finder.castView(view, R.id.civ_avatar_4, "field 'civ_avatar_4'");
        view = finder.findRequiredView(source, R.id.tv_nickname_4, "field 'tv_nickname_4'");
        target.tv_nickname_4 = finder.castView(view, R.id.tv_nickname_4, "field 'tv_nickname_4'");
        view = finder.findRequiredView(source, R.id.tv_click_4, "field 'tv_click_4'");
        target.tv_click_4 = finder.castView(view, R.id.tv_click_4, "field 'tv_click_4'");

        // Suffix 5 follows the same five-view layout as suffix 4.
        view = finder.findRequiredView(source, R.id.rellay_rank_5, "field 'rellay_rank_5'");
        target.rellay_rank_5 = finder.castView(view, R.id.rellay_rank_5, "field 'rellay_rank_5'");
        view = finder.findRequiredView(source, R.id.tv_rank_5, "field 'tv_rank_5'");
        target.tv_rank_5 = finder.castView(view, R.id.tv_rank_5, "field 'tv_rank_5'");
        view = finder.findRequiredView(source, R.id.civ_avatar_5, "field 'civ_avatar_5'");
        target.civ_avatar_5 = finder.castView(view, R.id.civ_avatar_5, "field 'civ_avatar_5'");
        view = finder.findRequiredView(source, R.id.tv_nickname_5, "field 'tv_nickname_5'");
        target.tv_nickname_5 = finder.castView(view, R.id.tv_nickname_5, "field 'tv_nickname_5'");
        view = finder.findRequiredView(source, R.id.tv_click_5, "field 'tv_click_5'");
        target.tv_click_5 = finder.castView(view, R.id.tv_click_5, "field 'tv_click_5'");

        // Suffix 6 is the last group; nothing is bound after it.
        view = finder.findRequiredView(source, R.id.rellay_rank_6, "field 'rellay_rank_6'");
        target.rellay_rank_6 = finder.castView(view, R.id.rellay_rank_6, "field 'rellay_rank_6'");
        view = finder.findRequiredView(source, R.id.tv_rank_6, "field 'tv_rank_6'");
        target.tv_rank_6 = finder.castView(view, R.id.tv_rank_6, "field 'tv_rank_6'");
        view = finder.findRequiredView(source, R.id.civ_avatar_6, "field 'civ_avatar_6'");
        target.civ_avatar_6 = finder.castView(view, R.id.civ_avatar_6, "field 'civ_avatar_6'");
        view = finder.findRequiredView(source, R.id.tv_nickname_6, "field 'tv_nickname_6'");
        target.tv_nickname_6 = finder.castView(view, R.id.tv_nickname_6, "field 'tv_nickname_6'");
        view = finder.findRequiredView(source, R.id.tv_click_6, "field 'tv_click_6'");
        target.tv_click_6 = finder.castView(view, R.id.tv_click_6, "field 'tv_click_6'");
    }

    /**
     * Releases the holder's view references; reading a field after this gives null until bind runs
     * again.
     */
    @Override
    public void unbind(T target) {
        // All 24 fields are cleared in bind's group order; a field added to bind needs a matching
        // line here.
        target.civ_avatar_2 = null;
        target.tv_nickname_2 = null;
        target.tv_click_2 = null;
        target.civ_avatar_1 = null;
        target.tv_nickname_1 = null;
        target.tv_click_1 = null;
        target.civ_avatar_3 = null;
        target.tv_nickname_3 = null;
        target.tv_click_3 = null;
        target.rellay_rank_4 = null;
        target.tv_rank_4 = null;
        target.civ_avatar_4 = null;
        target.tv_nickname_4 = null;
        target.tv_click_4 = null;
        target.rellay_rank_5 = null;
        target.tv_rank_5 = null;
        target.civ_avatar_5 = null;
        target.tv_nickname_5 = null;
        target.tv_click_5 = null;
        target.rellay_rank_6 = null;
        target.tv_rank_6 = null;
        target.civ_avatar_6 = null;
        target.tv_nickname_6 = null;
        target.tv_click_6 = null;
    }
}
