/*
 * A payment sheet anchored to the bottom of the screen that shows the total, the wallet balance
 * and the payment choices, then places the order and starts the chosen payment. The constructor
 * binds views, shows the total and starts a BuyerInfoTask, whose success fills the balance label
 * and hides the coupons row when there are no coupons. Submit checks the wallet balance when the
 * wallet is chosen, maps the checked radio button to a payment type code and sends a PayBuyTask.
 * Its success closes the dialog and, by the payment method in the returned order, pays from the
 * balance, through Alipay or through WeChat.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.alipay.AlipayTool;
import com.mivolio.lbz.common.global.FormatValue;
import com.mivolio.lbz.common.wxpay.WXPayTool;
import com.mivolio.lbz.domain.BuyEntity;
import com.mivolio.lbz.domain.BuyerInfo;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.BuyerInfoTask;
import com.mivolio.lbz.net.task.PayBalanceTask;
import com.mivolio.lbz.net.task.PayBuyTask;
import com.mivolio.lbz.utils.L;

public class PayDialog extends Dialog {
	@Bind(R.id.tv_total_cost)
	TextView tv_total_cost;//合计费用
	@Bind(R.id.rl_coupons)
	RelativeLayout rl_coupons;
	@Bind(R.id.tv_coupons_title)
	TextView tv_coupons_title;
	@Bind(R.id.tv_coupons_value)
	TextView tv_coupons_value;
	@Bind(R.id.rbtn_wallet_balance)
	RadioButton rbtn_wallet_balance;
	@Bind(R.id.rbtn_wechat_item)
	RadioButton rbtn_wechat_item;
	@Bind(R.id.rbtn_alipay_item)
	RadioButton rbtn_alipay_item;
	@Bind(R.id.btn_submit)
	Button btn_submit;
	@Bind(R.id.rg_pay)
	RadioGroup rg_pay;
	/**
	 * Kept as an Activity because AlipayTool is given it; the other calls use the dialog's own
	 * context.
	 */
	private Activity mAct;

	private String id;
	private String addressId;
	private String totalCost;

	/**
	 * Set only by the BuyerInfoTask success; read by fillData and the submit balance check.
	 */
	private BuyerInfo datas;

	public PayDialog(Activity context, String id, String addressId, String totalCost) {
		super(context);
		this.mAct = context;
		this.id = id;
		this.addressId = addressId;
		this.totalCost = totalCost;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_pay, null);
		ButterKnife.bind(this, view);
		setContentView(view);
		// The total shows at once from the argument, while the balance waits for the buyer info
		// result.
		tv_total_cost.setText(totalCost + "元");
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
		}, PayDialog.this).execute(id);
	}

	private void fillData() {
		// The available amount string fills the WALLET_BALANCE format, and the result renders as
		// HTML in the wallet button's label.
		String html = String.format(FormatValue.WALLET_BALANCE, datas.getUserFund().getAvailableAmount());
		rbtn_wallet_balance.setText(Html.fromHtml(html));
		// The row is only ever hidden here; with coupons present it keeps the visibility set in
		// the layout.
		if (datas.getCouponList() == null || datas.getCouponList().size() == 0) {
			rl_coupons.setVisibility(View.GONE);
		}
	}


	@OnClick({R.id.ibtn_close, R.id.rl_coupons, R.id.btn_submit})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibtn_close:
				dismiss();
				break;
			case R.id.rl_coupons:

				break;
			case R.id.btn_submit:
				// datas is only set after BuyerInfoTask succeeds; until then the server checks the
				// balance. Float parsing fails on non-numeric text, and float is used for money amounts.
				if (rbtn_wallet_balance.isChecked() && datas != null && Float.parseFloat(totalCost) > Float.parseFloat(datas.getUserFund().getAvailableAmount())) {
					Toast.makeText(getContext(), "余额不足。请选择其他支付方式", Toast.LENGTH_SHORT).show();
				} else {
					String payType = "";
					// With no button checked the id is -1, no case matches, and payType stays
					// empty when it is sent.
					switch (rg_pay.getCheckedRadioButtonId()) {
						case R.id.rbtn_alipay_item:
							payType = "1";
							break;
						case R.id.rbtn_wechat_item:
							payType = "2";
							break;
						case R.id.rbtn_wallet_balance:
							payType = "0";
							break;
					}
					// Arguments in order: the order id, a literal "1", the total cost, the address
					// id, an empty string and the payment type code.
					new PayBuyTask(new LoadingCallBack<BuyEntity>() {
						@Override
						public void onSuccess(BuyEntity entity) {
							dismiss();
							// The branch follows the payment method in the returned order, not the
							// radio button, and the dialog is already dismissed before payment
							// starts.
							if ("0".equals(entity.getBizOrder().getPaymentMethod())) {
								//余额支付
								new PayBalanceTask(new LoadingCallBack<String>() {
									@Override
									public void onSuccess(String data) {
										Toast.makeText(getContext(), "余额支付成功", Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onError(String errMsg) {
										Toast.makeText(getContext(), "余额支付失败", Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onCancel() {

									}

									@Override
									public void onEmpty() {

									}
								}, this).execute(entity.getBizOrder().getOrderNo());
							} else if ("1".equals(entity.getBizOrder().getPaymentMethod())) {
								//支付宝
								AlipayTool alipayTool = new AlipayTool(mAct, new AlipayTool.PayCallBack() {
									@Override
									public void success() {
										L.e("支付成功");
									}

									@Override
									public void waiting() {

									}

									@Override
									public void fail() {
										L.e("支付失败");
									}
								});
								// Alipay is charged the total under the recharge number from the
								// response, not the order number; outcomes are only logged.
								alipayTool.exePay("六帮主商品购买", "支付金额：" + totalCost + "元", totalCost, entity.getUserRecharge().getRechargeNo());
							} else if ("2".equals(entity.getBizOrder().getPaymentMethod())) {

								//微信
								BuyEntity.WXPayBean wx = entity.getWxPayMap();
								// WeChat payment starts only when the response carries the pay
								// map; otherwise nothing follows the dismissed dialog.
								if (wx != null) {
									WXPayTool.wxPay(getContext(),
											wx.getAppid(),
											wx.getMch_id(),
											wx.getPrepay_id(),
											wx.getTimestamp(),
											wx.getNonce_str(),
											wx.getSign()
									);
								}
							}
						}

						@Override
						public void onError(String errMsg) {
							Toast.makeText(getContext(), "失败:" + errMsg, Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onCancel() {

						}

						@Override
						public void onEmpty() {

						}
					}, PayDialog.this).execute(id, "1", totalCost, addressId, "", payType);
				}

				break;
		}
	}

	@Override
	public void show() {
		DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Full shorter-side width with bottom gravity makes it a sheet along the bottom edge;
		// outside taps do not close it.
		lp.width = Math.min(dm.widthPixels, dm.heightPixels);
		getWindow().setAttributes(lp);
		getWindow().setGravity(Gravity.BOTTOM);
		setCanceledOnTouchOutside(false);
		super.show();
	}

}
