/*
 * Exchanges a third-party authorization code for login data by POST, without a token, parsed into
 * WXLoginBean. The device id and the client id held by LoginBiz are sent alongside the code.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.WXLoginBean;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.utils.AppUtils;
import com.mivolio.lbz.utils.UIUtils;

public class LoginWeChatTask extends BaseNetTask<WXLoginBean> {

	public LoginWeChatTask(LoadingCallBack<WXLoginBean> mCallBack, Object tag) {
		super(mCallBack, tag, NetType.POST);
	}

	@Override
	protected Class<WXLoginBean> getEntityClass() {
		return WXLoginBean.class;
	}

	@Override
	protected void onSetupParams(String... params) {
		put("code", params[0]);
		put("registerFrom", "2");
		// The device id is computed from the app context and stored in LoginBiz before it is sent.
		// This gives onSetupParams a side effect beyond building parameters.
		String deviceId = AppUtils.getTerminalID(UIUtils.getContext());
		LoginBiz.get().setDeviceId(deviceId);
		put("deviceId", deviceId);
		put("clientId", LoginBiz.get().getGetui_id());
	}

	@Override
	protected String getApi() {
		return "https://api.service.example/v1/login/third-party/wx";
	}

}
