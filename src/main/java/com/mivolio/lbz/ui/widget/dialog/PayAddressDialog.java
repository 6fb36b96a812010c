/*
 * Shows the amount to pay and the buyer's first saved delivery address, then hands off to
 * PayDialog when the pay view is clicked. The constructor binds the layout and starts a
 * BuyerInfoTask, and its success fills both texts. If the buyer has no address, a toast appears
 * and an add-address dialog opens. Saving there sends an AddressTask, reloads the buyer info and
 * posts an AddressEvent. Closing it without saving also closes this dialog. The addressId found
 * here goes to PayDialog with the order id and the total cost.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.global.FormatValue;
import com.mivolio.lbz.common.manager.AppManager;
import com.mivolio.lbz.domain.AddressEntity;
import com.mivolio.lbz.domain.BuyerInfo;
import com.mivolio.lbz.domain.eventbus.AddressEvent;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AddressTask;
import com.mivolio.lbz.net.task.BuyerInfoTask;
import com.mivolio.lbz.utils.T;
import com.mivolio.lbz.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class PayAddressDialog extends Dialog {
	private String id;
	private String totalCost;
	/**
	 * Set only when fillData finds an address; onClick forwards whatever it holds at click time.
	 */
	private String addressId = "";

	@Bind(R.id.tv_pay_amount)
	TextView tv_pay_amount;//支付金额
	@Bind(R.id.tv_add_address)
	TextView tv_add_address;//收货地址

	/**
	 * True until the add-address dialog reports a saved address; nothing sets it back to true, so
	 * a later add-address dialog dismissed without saving leaves this one open.
	 */
	private boolean addressPending = true;
	/**
	 * Last buyer info from BuyerInfoTask; null until the first success.
	 */
	private BuyerInfo datas;

	/**
	 * Only onSuccess acts; on error, cancel or empty the amount and address texts stay as the
	 * layout left them.
	 */
	private void getBuyerInfo() {
		new BuyerInfoTask(new LoadingCallBack<BuyerInfo>() {
			@Override
			public void onSuccess(BuyerInfo entity) {
				datas = entity;
				fillData();
			}

			@Override
			public void onError(String errMsg) {

			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onEmpty() {

			}
		}, PayAddressDialog.this).execute(id);
	}

	public PayAddressDialog(Context context, String id, String totalCost) {
		super(context);
		this.id = id;
		this.totalCost = totalCost;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_pay_address, null);
		ButterKnife.bind(this, view);
		setContentView(view);
		// Runs last because its success callback writes into the views bound just above.
		getBuyerInfo();
	}

	private void fillData() {
		// NEED_PAY is a format string taking totalCost, and the result is parsed as HTML so its
		// markup renders.
		String html = String.format(FormatValue.NEED_PAY, totalCost);
		tv_pay_amount.setText(Html.fromHtml(html));
		// Only the first address in the list is used; a null or empty list counts as no address.
		if (datas.getUserAddressList() != null && datas.getUserAddressList().size() > 0) {
			BuyerInfo.UserAddressListBean bean = datas.getUserAddressList().get(0);
			addressId = bean.getUserAddressId();
			// Province, city and district codes are joined straight onto the street address with
			// no separators.
			tv_add_address.setText("收货地址："+bean.getProvinceCode() + bean.getCityCode() + bean.getDistrictCode() + bean.getAddress());
		} else {
			Toast.makeText(getContext(), "您还没有收货地址\n请先添加收货地址", Toast.LENGTH_SHORT).show();
			showAddDialog();
		}
	}

	/**
	 * setData(null) opens the add-address form blank.
	 */
	private void showAddDialog() {
		Dialog dialog = new DialogAddAddress.Builder(getContext())
				.setData(null)
				.setCallBack(new DialogAddAddress.CallBack() {
					@Override
					public void success(final AddressEntity addressEntity) {
						// Cleared before the save request, so dismissing the add dialog keeps this
						// one open even if the save then fails.
						addressPending = false;
						// The last two arguments pick the mode: "add" when the entity has no id,
						// otherwise "update" with that id.
						new AddressTask(new LoadingCallBack<String>() {
							@Override
							public void onSuccess(String entity) {
								T.showShort(getContext(), "设置成功");
								// Reloading runs fillData again, which now finds the new address;
								// the event goes to any AddressEvent subscriber on the default
								// bus.
								getBuyerInfo();
								EventBus.getDefault().post(new AddressEvent("刷新收货地址"));
							}

							@Override
							public void onError(String errMsg) {
								T.showShort(getContext(), "设置失败");
							}

							@Override
							public void onCancel() {
								T.showShort(getContext(), "设置失败");
							}

							@Override
							public void onEmpty() {

							}
						}, getContext()).execute(
								addressEntity.getProvince(),
								addressEntity.getCity(),
								addressEntity.getDistrict(),
								addressEntity.getName(),
								addressEntity.getPhone(),
								addressEntity.getAddress(),
								addressEntity.getPostalCode(),
								addressEntity.getIsDefault(),
								(TextUtils.isEmpty(addressEntity.getId()) ? "add" : "update"),
								addressEntity.getId()
						);
					}
				})
				.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Closing the add dialog before an address was saved also closes this dialog,
				// since paying needs an address.
				if (addressPending) {
					dismisss();
				}
			}
		});
		dialog.show();
	}

	private void dismisss() {
		this.dismiss();
	}

	@Override
	public void show() {
		// The width is the shorter screen side less 60dp, so portrait and landscape match; if
		// dip2px(60) gives 180, a 1080x1920 screen gets 900 px.
		DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		int width = Math.min(dm.widthPixels, dm.heightPixels);
		lp.width = width - UIUtils.dip2px(60);
		getWindow().setAttributes(lp);
		setCanceledOnTouchOutside(false);
		super.show();
	}

	@OnClick(R.id.tv_pay)
	public void onClick(View v) {
		// PayDialog needs an Activity, so it is built on AppManager's current activity rather than
		// this dialog's context.
		dismiss();
		new PayDialog(AppManager.getInstance().currentActivity(), id, addressId, totalCost).show();
	}

}
