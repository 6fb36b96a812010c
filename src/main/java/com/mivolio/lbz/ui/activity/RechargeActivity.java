/*
 * Tops up the user's balance. The user enters an amount and chooses WeChat or Alipay. Submitting
 * asks the server for an order with a task, then hands that order to the matching payment tool.
 * Alipay reports through a callback object. WeChat's result comes back as a C.ACTION_WXPAY_NAME
 * broadcast, caught by a receiver that is registered in onCreate and unregistered in onDestroy.
 */
package com.mivolio.lbz.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.alipay.AlipayTool;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.common.wxpay.WXPayTool;
import com.mivolio.lbz.domain.AlipayOrderEntity;
import com.mivolio.lbz.domain.WXPayOrderEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AlipayOrderTask;
import com.mivolio.lbz.net.task.WXPayOrderTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.utils.T;

/**
 * 充值
 */

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.et_number)
    EditText et_number;
    @Bind(R.id.rg_pay)
    RadioGroup rg_pay;
    @Bind(R.id.rbtn_wechat_item)
    RadioButton rbtn_wechat_item;
    @Bind(R.id.rbtn_alipay_item)
    RadioButton rbtn_alipay_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in it.
        setContentView(R.layout.activity_recharge);

        ButterKnife.bind(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(C.ACTION_WXPAY_NAME);
        // The receiver is registered here and removed in onDestroy. The two calls must stay
        // paired.
        registerReceiver(mWXReceiver, intentFilter);
    }

    private BroadcastReceiver mWXReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "code" extra defaults to -1 and so shows the failure toast. Codes other
            // than 0, -1 and -2 show nothing.
            int errCode = intent.getIntExtra("code", -1);
            if (errCode == 0) {
                T.showShort(getActivity(), "支付成功");
            } else if (errCode == -1) {
                T.showShort(getActivity(), "支付失败");
            } else if (errCode == -2) {
                T.showShort(getActivity(), "取消支付");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mWXReceiver);
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            String et_number_str = et_number.getText().toString();
            // 去支付
            if (!TextUtils.isEmpty(et_number_str) && Float.valueOf(et_number_str) > 0) {
                // If no payment method is checked, the id matches neither case and the click does
                // nothing.
                switch (rg_pay.getCheckedRadioButtonId()) {
                    case R.id.rbtn_wechat_item:
                        new WXPayOrderTask(new LoadingCallBack<WXPayOrderEntity>() {
                            @Override
                            public void onSuccess(WXPayOrderEntity wxPayOrderEntity) {
                                // WeChat is only started when both the order and its payment map
                                // are present. Any other outcome does nothing.
                                if (wxPayOrderEntity != null) {
                                    if (wxPayOrderEntity.getWxPayMap() != null) {
                                        WXPayOrderEntity.WXPayBean wxPayMap = wxPayOrderEntity.getWxPayMap();

                                        WXPayTool.wxPay(getActivity(), wxPayMap.getAppid(), wxPayMap.getMch_id(), wxPayMap.getPrepay_id(),
                                                wxPayMap.getTimestamp(), wxPayMap.getNonce_str(), wxPayMap.getSign());
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onError(String errMsg) {

                            }
                        }, getActivity()).execute(et_number_str);
                        break;
                    case R.id.rbtn_alipay_item:
                        new AlipayOrderTask(new LoadingCallBack<AlipayOrderEntity>() {
                            @Override
                            public void onSuccess(final AlipayOrderEntity payTopUpEntity) {
                                // The pay callbacks are empty, so this screen gives no feedback on
                                // the Alipay result itself.
                                AlipayTool alipayTool = new AlipayTool(getActivity(), new AlipayTool.PayCallBack() {
                                    @Override
                                    public void success() {

                                    }

                                    @Override
                                    public void waiting() {

                                    }

                                    @Override
                                    public void fail() {

                                    }
                                });
                                // The amount and recharge number both come from the server's
                                // order, not from the text that was typed. The amount also appears
                                // in the description.
                                alipayTool.exePay("六帮主充值", "支付宝充值" + payTopUpEntity.getUserRecharge().getAmount() + "元",
                                        payTopUpEntity.getUserRecharge().getAmount(), payTopUpEntity.getUserRecharge().getRechargeNo());
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onError(String errMsg) {
                                // An order failure is the only Alipay error this screen reports to
                                // the user.
                                showShortToast("失败:" + errMsg);
                            }
                        }, getActivity()).execute(et_number_str);
                        break;
                }
            } else {
                showShortToast("充值金额必须大于零");
            }

        }
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        // The toolbar only shows the title; no click handling is set.
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "充值");
    }
}
