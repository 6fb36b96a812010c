/*
 * Fills the nine view fields of a goods row holder from an inflated row and clears them again.
 * bind makes one lookup per field: it finds the view by id in source, fails with an exception
 * naming the field if the id is missing, then casts the view to the field's declared type. unbind
 * sets the same nine fields to null, so the holder no longer refers to row views once it has been
 * unbound.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class CollectPagerFragment$GoodsHolder$$ViewBinder<T extends
        com.mivolio.lbz.ui.fragment.me.CollectPagerFragment.GoodsHolder>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
        target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
        target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see'");
        target.tv_see = finder.castView(view, R.id.tv_see, "field 'tv_see'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
        view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
        target.ngiv_content = finder.castView(view, R.id.ngiv_content, "field 'ngiv_content'");
        // The delete button is bound like the others, and the holder sets its click listener only
        // after this bind has filled the field.
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete'");
        target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    }

    /**
     * Must cover every field that bind sets, or a released view stays reachable from the holder.
     */
    @Override
    public void unbind(T target) {
        target.civ_avatar = null;
        target.tv_price = null;
        target.tv_nick_name = null;
        target.tv_title = null;
        target.tv_see = null;
        target.tv_comment = null;
        target.tv_location = null;
        target.ngiv_content = null;
        target.btn_delete = null;
    }
}
