/*
 * Asks the server by POST, without a token, to send a code to a mobile number, and returns the raw
 * String reply.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class ObtainCaptchaTask extends BaseNetTask<String> {

	public ObtainCaptchaTask(LoadingCallBack<String> mCallBack, Object tag) {
		super(mCallBack, tag, NetType.POST);
	}

	@Override
	protected Class<String> getEntityClass() {
		return String.class;
	}

	@Override
	protected void onSetupParams(String... params) {

		// params[0] is the mobile number and params[1] the action; both are passed through
		// unchanged.
		put("mobile", params[0]);
		put("action", params[1]);
	}

	@Override
	protected String getApi() {
		return "http://api.service.example/v1/mobileCode/send";
	}

}
