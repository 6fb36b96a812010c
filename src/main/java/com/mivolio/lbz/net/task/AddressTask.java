/*
 * Saves a user address through TokenNetTask from ten positional strings; the reply is typed as
 * String.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

public class AddressTask extends TokenNetTask<String> {
    public AddressTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        // params must have ten entries in this order: province, city and district codes, name,
        // phone, address, postal code, isDefault, type, userAddressId. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        put("provinceCode", params[0]);
        put("cityCode", params[1]);
        put("districtCode", params[2]);
        put("name", params[3]);
        put("phone", params[4]);
        put("address", params[5]);
        put("postalCode", params[6]);
        put("isDefault", params[7]);
        put("type", params[8]);
        put("userAddressId", params[9]);
    }

    @Override
    protected String getApi() {
        return "http://appapi.campus-help.example/v1/profile/setUserAddress";
    }
}
