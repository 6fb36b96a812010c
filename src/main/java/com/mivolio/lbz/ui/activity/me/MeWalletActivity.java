/*
 * Shows the wallet: totals from the first page returned by WalletTask, and a list of records that
 * loads further pages on demand. onLoadSucceed binds the views, fills in the three amounts,
 * enables withdrawal only for a positive withdrawable amount, and gives the list an Adapter over
 * the first page's records. Adapter requests the next page based on its current item count, while
 * Holder inflates and fills one record row. Recharge opens RechargeActivity, and withdrawal opens
 * a dialog seeded with the displayed amount.
 */
package com.mivolio.lbz.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.common.base.BaseViewHolder;
import com.mivolio.lbz.domain.WalletEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.WalletTask;
import com.mivolio.lbz.ui.activity.RechargeActivity;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.ui.widget.dialog.WithdrawalDailog;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;

import java.util.List;

public class MeWalletActivity extends CommonActivity<WalletEntity> {
    @Bind(R.id.tv_total_revenue)
    TextView tv_total_revenue;
    @Bind(R.id.tv_total_amount)
    TextView tv_total_amount;
    @Bind(R.id.tv_withdraw_cash)
    TextView tv_withdraw_cash;
    @Bind(R.id.lv_content)
    ListView lv_content;
    @Bind(R.id.btn_recharge)
    Button btn_recharge;
    @Bind(R.id.btn_withdraw_cash)
    Button btn_withdraw_cash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLoading(LoadingCallBack<WalletEntity> loadingCallBack) {
        // Pages are requested as strings, and the first load always asks for page "1".
        new WalletTask(loadingCallBack, this).execute("1");
    }

    @Override
    protected int createSucceeView() {
        return R.layout.activity_me_wallet;
    }

    @Override
    protected void onLoadSucceed(WalletEntity datas) {
        ButterKnife.bind(this);
        String withdrawal = datas.getResultMap().getWithdrawalAmount();
        tv_total_revenue.setText(datas.getResultMap().getTotalAmount());
        tv_total_amount.setText(datas.getResultMap().getAvailableAmount());
        tv_withdraw_cash.setText(withdrawal);
        //如果提现金额为0，不允许提现
        btn_withdraw_cash.setEnabled(!TextUtils.isEmpty(withdrawal) && Float.parseFloat(withdrawal) > 0);
        lv_content.setAdapter(new Adapter(datas.getResultMap().getUftResultList()));
        // The empty view is shown in place of the list when the adapter has no records.
        lv_content.setEmptyView(findById(R.id.view_empty));
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "我的钱包");
    }

    @OnClick({R.id.btn_recharge, R.id.btn_withdraw_cash})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge://充值
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.btn_withdraw_cash://提现
                // The dialog gets the amount text currently on screen, not a fresh value from the
                // server.
                new WithdrawalDailog(MeWalletActivity.this).setWithdrawal(tv_withdraw_cash.getText().toString()).show();
                break;
            default:
                break;
        }
    }

    class Adapter extends BaseMyAdapter<WalletEntity.RecordBean, WalletEntity> {

        public Adapter(List<WalletEntity.RecordBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<WalletEntity.RecordBean> getHolder(ViewGroup parent) {
            return new Holder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<WalletEntity> loadingCallBack) {
            // Assumes ten records per page, so the next page is ceil(size / 10) + 1: 20 records
            // request page "3" and 25 records request page "4".
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            new WalletTask(loadingCallBack, MeWalletActivity.this.getActivity()).execute((pageNumber + 1) + "");
        }

        @Override
        protected void onLoadMoreSuccess(WalletEntity walletEntity) {
            // Hands the new page's records to checkAddDatas in the base adapter.
            checkAddDatas(walletEntity.getResultMap().getUftResultList());
        }
    }

    class Holder extends BaseViewHolder<WalletEntity.RecordBean> {
        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_number)
        TextView tv_number;

        public Holder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            WalletEntity.RecordBean bean = getData();
            // Avatar, title, time and amount are set straight from the bean on every refresh.
            ImgUtils.imgDispayDefault(MeWalletActivity.this.getActivity(), civ_avatar, bean.getAvatarPath());
            tv_content.setText(bean.getTitle());
            tv_time.setText(bean.getCreated_at());
            tv_number.setText(bean.getAmount());
            // The amount's sign sets the text's enabled state: "+5.00" enables it and "-3.00"
            // disables it, while an empty amount leaves the state unchanged.
            if (!TextUtils.isEmpty(bean.getAmount())) {
                //如果开头是+号 代表是正值，即收入
                tv_number.setEnabled(bean.getAmount().startsWith("+"));
            }
        }

        @Override
        public View initView(ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.lv_item_wallet_record, parent, false);
            // Binds Holder's fields to this row view, which refreshView then fills.
            ButterKnife.bind(this, view);
            return view;
        }
    }
}
