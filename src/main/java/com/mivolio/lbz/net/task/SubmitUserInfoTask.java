/*
 * Submits profile fields from eight positional arguments and reads the reply as a String, first
 * mapping the gender text to a code.
 */
package com.mivolio.lbz.net.task;

import com.mivolio.lbz.net.base.TokenNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;

/**
 * @des 提交个人信息
 */
public class SubmitUserInfoTask extends TokenNetTask<String> {

    public SubmitUserInfoTask(LoadingCallBack<String> mCallBack, Object tag) {
        super(mCallBack, tag);
    }

    @Override
    protected Class<String> getEntityClass() {
        return String.class;
    }

    @Override
    protected void onSetupParams(String... params) {
        String genderParam = null;
        // For example, "男" gives "1" and "女" gives "2", while any other text leaves genderParam
        // null. A null params[0] throws NullPointerException, because switching on a null String
        // does.
        switch (params[0]) {
            case "男":
                genderParam = "1";
                break;
            case "女":
                genderParam = "2";
                break;
        }
        // 未知性别时不提交该字段
        if (genderParam != null) {
            put("gender",genderParam);
        }
        // params[1] through params[7] are schoolYear, nickname, individualSignature, shortPhone,
        // academy, universityId and avatarPic, so all eight elements must be present even when
        // gender is dropped.
        put("schoolYear", params[1]);
        put("nickname", params[2]);
        put("individualSignature", params[3]);
        put("shortPhone", params[4]);
        put("academy", params[5]);
        put("universityId", params[6]);
        put("avatarPic", params[7]);
    }

    @Override
    protected String getApi() {
        return "https://api.campus-tasks.example/v1/profile/setProfile";
    }

}
