/*
 * Connects the fragment's list view to its field: bind looks up the required view with id
 * lv_content in source, casts it and stores it on the target, and unbind clears that field again.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class CollectPagerFragment$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.me.CollectPagerFragment>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
        target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
    }

    @Override
    public void unbind(T target) {
        target.lv_content = null;
    }
}
