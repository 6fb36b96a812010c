/*
 * Base for the app's screens: it locks portrait orientation, registers each activity with
 * AppManager while it lives, and on destroy unregisters it and cancels OkHttpUtils requests tagged
 * with it.
 */
package com.mivolio.lbz.common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.mivolio.lbz.common.base.toolbar.ToolBarActivity;
import com.mivolio.lbz.common.manager.AppManager;
import com.mivolio.lbz.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseActivity extends ToolBarActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		AppManager.getInstance().addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
		OkHttpUtils.getInstance().cancelTag(this);
	}
	
	public Activity getActivity(){
		return this;
	}
	
	public void showShortToast(CharSequence msg) {
		T.showShort(this, msg);
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findById(int id) {
		// The unchecked cast means a wrong target type fails with ClassCastException at the
		// caller's assignment, not here.
		return (T) super.findViewById(id);
	}
}
