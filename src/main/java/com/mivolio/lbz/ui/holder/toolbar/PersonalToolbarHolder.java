/*
 * Toolbar for the personal page with a title and a "more" button. The button's taps pass through
 * the base onClick to the listener given to setAllOnClickListener.
 */
package com.mivolio.lbz.ui.holder.toolbar;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;

/**
 * 个人中心Toolbar
 */
public class PersonalToolbarHolder extends BaseToolBarHolder {


    /**
     * 按钮
     * more：更多
     */
    private ImageButton ibtn_more;

    /**
     * 标题
     */
    private TextView tv_title;

    /**
     * 标题
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
        this.tv_title.setText(title);
    }


    /**
     * No title is set at construction; the title text is only written by setTitle.
     */
    public PersonalToolbarHolder(Activity mAct, Toolbar mToolbar) {
        super(mAct, mToolbar);
    }

    @Override
    protected void initView() {
        tv_title = findById(R.id.tv_title);
        ibtn_more = findById(R.id.ibtn_more);
        // The holder itself is registered, so the tap reaches the base class's single click
        // dispatch.
        ibtn_more.setOnClickListener(this);
    }

    @Override
    protected int getToolBarLayoutResId() {
        return R.layout.layout_toolbar_personal;
    }
}
