/*
 * Binds the share row holder's eight view fields from the row layout and clears them on unbind.
 * Each field is found by its id in source and cast to the field's type, with an exception naming
 * the field if the view is absent. The set matches the goods row binder except that no price view
 * is bound, although both holders inflate the same layout, so a share row's price text is left as
 * the layout defines it.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class CollectPagerFragment$ShareHolder$$ViewBinder<T extends
        com.mivolio.lbz.ui.fragment.me.CollectPagerFragment.ShareHolder>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
        target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
        target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
        view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see'");
        target.tv_see = finder.castView(view, R.id.tv_see, "field 'tv_see'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
        view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
        target.ngiv_content = finder.castView(view, R.id.ngiv_content, "field 'ngiv_content'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete'");
        target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    }

    /**
     * Nulls exactly the eight fields that bind assigned, releasing the row views.
     */
    @Override
    public void unbind(T target) {
        target.civ_avatar = null;
        target.tv_title = null;
        target.tv_nick_name = null;
        target.tv_see = null;
        target.tv_comment = null;
        target.tv_location = null;
        target.ngiv_content = null;
        target.btn_delete = null;
    }
}
