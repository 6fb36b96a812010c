/*
 * Sends an item listing to the release endpoint through TokenNetTask. It maps seventeen positional
 * params onto named fields, adds fixed picture and audio types, and parses the reply into
 * IssueReturnEntity.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.domain.IssueReturnEntity;
import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class IssueGoodsTask extends TokenNetTask<IssueReturnEntity> {

    public IssueGoodsTask(LoadingCallBack<IssueReturnEntity> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<IssueReturnEntity> getEntityClass() {
        return IssueReturnEntity.class;
    }

    @Override
    protected void onSetupParams(String... params) {

        // params must have at least 17 entries, indexes 0 to 16. The order here is the contract
        // with callers: for example, params[6] is the price and params[13] is the picture file.
        put("title", params[0]);
        put("categoryId", params[1]);
        put("serviceType", params[2]);
        put("serviceTime", params[3]);
        put("quantity", params[4]);
        put("description", params[5]);
        put("price", params[6]);
        put("unit", params[7]);
        put("serviceProvinceCode", params[8]);
        put("serviceCityCode", params[9]);
        put("issueCityCode", params[10]);
        put("issueUniversityId", params[11]);
        put("remark", params[12]);
        put("picFile", params[13]);
        put("audioFile", params[14]);
        // The types are always declared as png and amr, whatever the files at indexes 13 and 14
        // contain.
        put("picType", "png");
        put("audioType", "amr");
        // itemId and audioLength use the last indexes, 15 and 16, even though they are put after
        // the fixed types.
        put("itemId", params[15]);
        put("audioLength", params[16]);
    }

    @Override
    protected String getApi() {
        return "http://api.service.example/v1/release/item";
    }
}
