/*
 * Shows one title in the common toolbar layout; it is set in the constructor and again on each
 * setTitle call.
 */
package com.mivolio.lbz.ui.holder.toolbar;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;

/**
 * 通用toolbar
 */
public class CommonToolBarHolder extends BaseToolBarHolder {

    private TextView tv_title;

    private String title;

    public void setTitle(String title) {
        this.title = title;
        // This relies on the view found in initView, which is null if the layout lacks that id.
        this.tv_title.setText(title);
    }

    public CommonToolBarHolder(Activity mAct, Toolbar mToolbar, String title) {
        super(mAct, mToolbar);
        this.title = title;
        // tv_title is already assigned here, because the base constructor ran initView before this
        // line.
        this.tv_title.setText(title);
    }


    @Override
    protected void initView() {
        tv_title = findById(R.id.tv_toolbar_title_id);
    }

    @Override
    protected int getToolBarLayoutResId() {
        return R.layout.layout_toolbar_common;
    }
}
