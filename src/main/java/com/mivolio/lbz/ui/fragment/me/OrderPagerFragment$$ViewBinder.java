/*
 * Connects OrderPagerFragment's lv_content field to the R.id.lv_content view found in the given
 * source on bind, failing if that view is absent, and sets the field to null on unbind.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class OrderPagerFragment$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.me.OrderPagerFragment> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
		target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
	}

	@Override
	public void unbind(T target)
	{
		target.lv_content = null;
	}
}
