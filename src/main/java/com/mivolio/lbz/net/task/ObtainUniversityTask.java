/*
 * Fetches the university list by POST, with no token and no parameters, parsed into
 * UniversityList.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.UniversityList;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.base.NetType;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 获取学校列表
 */
public class ObtainUniversityTask extends BaseNetTask<UniversityList> {

	public ObtainUniversityTask(LoadingCallBack<UniversityList> mCallBack,
			Object tag) {
		super(mCallBack, tag, NetType.POST);
	}

	@Override
	protected Class<UniversityList> getEntityClass() {
		return UniversityList.class;
	}

	/**
	 * Nothing is added here, so any params the caller passes are ignored.
	 */
	@Override
	protected void onSetupParams(String... params) {

	}

	@Override
	protected String getApi() {
		return "http://api.service.example/v1/university/list";
	}
}
