/*
 * Opens screens from the activity that AppManager reports as current. Each call passes a single id
 * under IntentKey.DATA, builds the intent with IntentHelper and starts it at once. The two targets
 * are the personal page and the details page.
 */
package com.mivolio.lbz.common.manager;

import android.app.Activity;

import com.mivolio.lbz.common.global.IntentKey;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.ui.activity.PersonalPageActivity;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;

/**
 * 页面跳转管理
 **/

public class ActivityStartManager {


    /**
     * 启动个人信息
     *
     * @param id 用户的id
     */
    public static void startPersonInfo(String id) {
        getActivity().startActivity(IntentHelper.get(getActivity(), PersonalPageActivity.class)
                .put(IntentKey.DATA, id)
                .getIntent());
    }

    /**
     * 启动问题详情
     *
     * @param id 问题的id
     */
    public static void startIssueDetails(String id) {
        getActivity().startActivity(IntentHelper.get(getActivity(), DetailsActivity.class)
                .put(IntentKey.DATA, id)
                .getIntent());
    }


    /**
     * Both start methods call this twice: once to build the intent and once to start it.
     */
    private static Activity getActivity() {
        return AppManager.getInstance().currentActivity();
    }
}
