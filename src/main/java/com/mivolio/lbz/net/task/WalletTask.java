/*
 * Loads one page of the user's wallet data, with the page number from the first argument and a
 * constant page size, and parses the reply into WalletEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.WalletEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 我的钱包
 */

public class WalletTask extends TokenNetTask<WalletEntity> {

    public WalletTask(LoadingCallBack<WalletEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<WalletEntity> getEntityClass() {
        return WalletEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        put("pageSize", C.PAGE_SIZE);
        // params[0] is passed through unchanged as the page number, and other elements are
        // ignored.
        put("pageNumber", params[0]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/profile/myWallet";
    }

}
