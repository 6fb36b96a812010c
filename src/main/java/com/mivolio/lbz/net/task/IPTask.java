/*
 * Looks up information for an IP address with a GET request and parses the reply into IPEntity.
 * Unlike the other tasks here, it extends TempNetTask and overrides getAPI, not getApi.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.IPEntity;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.base.TempNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 获取IP信息
 */
public class IPTask extends TempNetTask<IPEntity> {

    public IPTask(LoadingCallBack<IPEntity> mCallBack, Object tag) {
        super(mCallBack, tag, NetType.GET);
    }

    @Override
    public String getAPI() {
        return "http://ip.taobao.com/service/getIpInfo.php";
    }

    @Override
    protected void onSetupParams(String... params) {
        // The address to look up must be in params[0].
        put("ip", params[0]);
    }

    @Override
    protected Class<IPEntity> getEntityClass() {
        return IPEntity.class;
    }
}
