/*
 * Requests the ranking list filtered by sales time and range, parsed into MarketBangEntity.
 * RedBangTask calls the same endpoint with the two time fields swapped.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.MarketBangEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * 邦商圈推荐和热卖
 */
public class MarketBangTask extends TokenNetTask<MarketBangEntity> {

	public MarketBangTask(LoadingCallBack<MarketBangEntity> mCallBack,
			Object tag) {
		super(mCallBack, tag);
	}

	@Override
	protected Class<MarketBangEntity> getEntityClass() {
		return MarketBangEntity.class;
	}

	@Override
	protected void onSetupParams(String... params) {

		// popularityTime is always sent empty here, while salesTime takes params[0] and params[1]
		// is the range.
		put("popularityTime", "");
		put("salesTime", params[0]);
		put("range", params[1]);

	}

	@Override
	protected String getApi() {

		return "https://api.service.example/v1/redList";
	}
}
