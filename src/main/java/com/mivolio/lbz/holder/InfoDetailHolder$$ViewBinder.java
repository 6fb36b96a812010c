/*
 * Connects an InfoDetailHolder to its layout. bind finds ten views by resource id in the source
 * through the given finder and stores each one, cast to its field's type, in the holder, and
 * unbind sets the same ten fields back to null. bind must run before the holder's fields are read.
 */
package com.mivolio.lbz.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class InfoDetailHolder$$ViewBinder<T extends InfoDetailHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair finds a required view, which throws if its id is missing, and then casts it to
        // the field type, which throws if the class differs. Either failure stops bind with the
        // earlier fields already set.
        View view;
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
        target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
        target.et_nickname = finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
        target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        view = finder.findRequiredView(source, R.id.et_signature, "field 'et_signature'");
        target.et_signature = finder.castView(view, R.id.et_signature, "field 'et_signature'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.et_cornet, "field 'et_cornet'");
        target.et_cornet = finder.castView(view, R.id.et_cornet, "field 'et_cornet'");
        view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'");
        target.tv_school = finder.castView(view, R.id.tv_school, "field 'tv_school'");
        view = finder.findRequiredView(source, R.id.et_faculty, "field 'et_faculty'");
        target.et_faculty = finder.castView(view, R.id.et_faculty, "field 'et_faculty'");
        view = finder.findRequiredView(source, R.id.tv_school_year, "field 'tv_school_year'");
        target.tv_school_year = finder.castView(view, R.id.tv_school_year, "field 'tv_school_year'");
        // lv_address is cast to ListView, and only the reference is stored, with no adapter
        // attached here.
        view = finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'");
        target.lv_address = finder.castView(view, R.id.lv_address, "field 'lv_address'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are cleared, so text typed into the edit fields stays in
        // the views.
        target.civ_avatar = null;
        target.et_nickname = null;
        target.tv_sex = null;
        target.et_signature = null;
        target.tv_phone = null;
        target.et_cornet = null;
        target.tv_school = null;
        target.et_faculty = null;
        target.tv_school_year = null;
        target.lv_address = null;
    }
}
