/*
 * Builds a full-size FrameLayout holding the toolbar layout and the given view, in that order, for
 * use as an activity's content. The constructor's three init steps must run in sequence, since the
 * last two add children to the root that the first creates.
 */
package com.mivolio.lbz.common.base.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivolio.lbz.R;

public class ToolBarHelper {

	private Context mContext;
	private View mMainView;
	private FrameLayout mRootView;
	private Toolbar mToolBar;
	private LayoutInflater mInflater;
	private static int[] ATTRS = { R.attr.windowActionBarOverlay,
			R.attr.actionBarSize };

	public ToolBarHelper(Context context, View view) {
		
		mContext=context;
		mMainView=view;
		mInflater=LayoutInflater.from(mContext);
		initContentView();
		initToolBar();
		initMainView();
	}

	private void initContentView(){
		mRootView=new FrameLayout(mContext);
		ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mRootView.setLayoutParams(params);
	}
	
	private void initToolBar(){
		// 将 toolbar 所在的布局添加到根布局中
		mToolBar=(Toolbar) mInflater.inflate(R.layout.layout_toolbar,mRootView).findViewById(R.id.id_tool_bar);
	}

    private void initMainView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.FILL_PARENT,
        		FrameLayout.LayoutParams.FILL_PARENT);
        TypedArray ta = mContext.getTheme().obtainStyledAttributes(ATTRS);
        boolean overlay = ta.getBoolean(0, false);
        int toolBarSize = (int) mContext.getResources().getDimension(R.dimen.toolbar_normal_height);
        ta.recycle();

        // toolBar 是否是悬浮状态
        params.topMargin = overlay ? 0 : toolBarSize;

        mRootView.addView(mMainView, params);
    }

	public FrameLayout getContentView() {
		return mRootView;
	}

	public Toolbar getToolBar() {
		return mToolBar;
	}

}
