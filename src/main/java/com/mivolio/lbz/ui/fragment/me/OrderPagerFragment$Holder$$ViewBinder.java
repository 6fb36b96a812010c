/*
 * Binds the thirteen views of one order list row to the matching public fields of
 * OrderPagerFragment.Holder, and releases them again. bind and unbind touch the same thirteen
 * fields in the same order.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;

public class OrderPagerFragment$Holder$$ViewBinder<T extends com.mivolio.lbz.ui.fragment.me.OrderPagerFragment.Holder> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each view is looked up by id inside source, which is the inflated row. findRequiredView
	 * fails with the quoted field name if the id is absent. castView converts the view to the
	 * field's declared type, such as CircleImageView, NineGridImageView or Button.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// Lookups run in field order, so the first missing id stops binding and leaves the later
		// fields unset.
		view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civ_avatar'");
		target.civ_avatar = finder.castView(view, R.id.civ_avatar, "field 'civ_avatar'");
		view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
		target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
		view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
		target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
		view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
		target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
		view = finder.findRequiredView(source, R.id.ibtn_message, "field 'ibtn_message'");
		target.ibtn_message = finder.castView(view, R.id.ibtn_message, "field 'ibtn_message'");
		view = finder.findRequiredView(source, R.id.ngiv_content, "field 'ngiv_content'");
		target.ngiv_content = finder.castView(view, R.id.ngiv_content, "field 'ngiv_content'");
		view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
		target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
		target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
		view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
		target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
		view = finder.findRequiredView(source, R.id.tv_cost, "field 'tv_cost'");
		target.tv_cost = finder.castView(view, R.id.tv_cost, "field 'tv_cost'");
		view = finder.findRequiredView(source, R.id.btn_pay_state, "field 'btn_pay_state'");
		target.btn_pay_state = finder.castView(view, R.id.btn_pay_state, "field 'btn_pay_state'");
		view = finder.findRequiredView(source, R.id.btn_refund, "field 'btn_refund'");
		target.btn_refund = finder.castView(view, R.id.btn_refund, "field 'btn_refund'");
		view = finder.findRequiredView(source, R.id.btn_pay_action, "field 'btn_pay_action'");
		target.btn_pay_action = finder.castView(view, R.id.btn_pay_action, "field 'btn_pay_action'");
	}

	/**
	 * Nulls every bound field so the holder no longer refers to the row's views; the holder must
	 * be bound again before refreshView can use them.
	 */
	@Override
	public void unbind(T target)
	{
		target.civ_avatar = null;
		target.tv_nick_name = null;
		target.tv_location = null;
		target.tv_type = null;
		target.ibtn_message = null;
		target.ngiv_content = null;
		target.tv_service = null;
		target.tv_price = null;
		target.tv_number = null;
		target.tv_cost = null;
		target.btn_pay_state = null;
		target.btn_refund = null;
		target.btn_pay_action = null;
	}
}
