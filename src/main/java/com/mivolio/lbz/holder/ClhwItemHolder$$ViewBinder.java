/*
 * Connects ClhwItemHolder's eight view fields to views found under a source object and releases
 * them again. bind looks up each id with findRequiredView, casts it to the field's type with
 * castView and assigns it, so an absent id or a wrong view type throws and leaves earlier fields
 * already set. unbind nulls the same eight fields, after which the holder's view references stay
 * null until bind is called again.
 */
package com.mivolio.lbz.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class ClhwItemHolder$$ViewBinder<T extends ClhwItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
        target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
        target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
        view = finder.findRequiredView(source, R.id.tv_see, "field 'tv_see'");
        target.tv_see = finder.castView(view, R.id.tv_see, "field 'tv_see'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
        // ngiv_content is cast to NineGridImageView from the ninegridimageview library rather than
        // to a TextView.
        view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
        target.ngiv_content = finder.castView(view, R.id.ngiv_content, "field 'ngiv_content'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here; keep both lists in step.
        target.civ_avatar = null;
        target.tv_title = null;
        target.tv_price = null;
        target.tv_nick_name = null;
        target.tv_see = null;
        target.tv_comment = null;
        target.tv_location = null;
        target.ngiv_content = null;
    }
}
