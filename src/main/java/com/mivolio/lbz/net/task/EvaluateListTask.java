/*
 * Fetches the rating list of one item through TokenNetTask and types it as EvaluateList.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.EvaluateList;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class EvaluateListTask extends TokenNetTask<EvaluateList> {
    public EvaluateListTask(LoadingCallBack<EvaluateList> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<EvaluateList> getEntityClass() {
        return EvaluateList.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params[0] is the item id; EvaluateTask adds ratings keyed by order id rather than item
        // id.
        put("itemId", params[0]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/item/ratingList";
    }
}
