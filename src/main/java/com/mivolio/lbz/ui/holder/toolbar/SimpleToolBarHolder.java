/*
 * Toolbar with a title and a right-side button whose texts come from the constructor. Taps on the
 * button reach the listener set with setAllOnClickListener.
 */
package com.mivolio.lbz.ui.holder.toolbar;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;

/**
 * 带标题和右侧按钮的toolbar
 */
public class SimpleToolBarHolder extends BaseToolBarHolder {

    private TextView tv_title;
    private Button btn_right;

    private String title;
    private String btnText;

    /**
     * initView runs inside super(), so both views exist and can be filled as soon as it returns.
     */
    public SimpleToolBarHolder(Activity mAct, Toolbar mToolbar, String title, String btnText) {
        super(mAct, mToolbar);
        this.title = title;
        this.btnText = btnText;
        tv_title.setText(this.title);
        // A null btnText passed to setText leaves the button without text.
        btn_right.setText(this.btnText);
    }

    @Override
    protected void initView() {
        tv_title = findById(R.id.tv_title);
        btn_right = findById(R.id.btn_right);
        btn_right.setOnClickListener(this);
    }

    @Override
    protected int getToolBarLayoutResId() {
        return R.layout.layout_toolbar_simple;
    }
}
