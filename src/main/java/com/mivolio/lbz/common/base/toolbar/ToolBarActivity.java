/*
 * Routes every setContentView overload into the two-argument form. While getIsShowToolBar() is
 * true, that form wraps the view with ToolBarHelper, installs its toolbar as the support action
 * bar, then calls the onSetUpToolBar hook. Subclasses return false from getIsShowToolBar to set
 * the view unwrapped. The home item finishes the activity.
 */
package com.mivolio.lbz.common.base.toolbar;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mivolio.lbz.common.base.swipeback.app.SwipeBackActivity;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;

public abstract class ToolBarActivity extends SwipeBackActivity {

	private ToolBarHelper mToolBarHelper;
	protected BaseToolBarHolder mToolBarHolder;

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the layout root's own layout params.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, null);
	}

	/**
	 * With the toolbar shown, the helper's wrapper (toolbar and view) is the content, with the
	 * explicit params when given.
	 */
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {

		if (getIsShowToolBar()) {
			mToolBarHelper = new ToolBarHelper(this, view);
			// 得到 toolbar，之后就可以进行一系列的设置以及处理
			if (params == null) {
				super.setContentView(mToolBarHelper.getContentView());
			} else {
				super.setContentView(mToolBarHelper.getContentView(), params);
			}
			// The action bar must be set first, so that getSupportActionBar passes the
			// toolbar-backed bar to the hook.
			setSupportActionBar(mToolBarHelper.getToolBar());
			onSetUpToolBar(mToolBarHelper.getToolBar(), getSupportActionBar());
		} else {
			if (params == null) {
				super.setContentView(view);
			} else {
				super.setContentView(view, params);
			}
		}
	}
	
	public boolean getIsShowToolBar() {
		return true;
	}

	protected void onSetUpToolBar(Toolbar toolBar, ActionBar actionBar) {
	};

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
