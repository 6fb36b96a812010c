/*
 * Builds a Toolbar's contents from a layout chosen by each subclass, and routes the Toolbar's back
 * and click events to callbacks. The constructor inflates getToolBarLayoutResId into the Toolbar,
 * looks up the back view and installs the navigation handler. It then calls initView so the
 * subclass can find its own views. Clicks that subclasses register with this holder pass through
 * onClick to the single listener set by setAllOnClickListener.
 */
package com.mivolio.lbz.ui.holder.base;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mivolio.lbz.R;

/**
 * ToolBar基类
 */
public abstract class BaseToolBarHolder implements View.OnClickListener {

    /**
     * tolbar承载顶级视图
     */
    protected Toolbar mToolbar;

    /**
     * 所属的Activity
     */
    protected Activity mAct;

    private OnFinishListener mOnFinishListener;

    /**
     * 子view点击的回调
     */
    private OnClickListener mOnClickListener;

    /**
     * 回退
     */
    public View mBackView;

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * 返回每个ToolbarHolder的布局文件,由子类实现
     */
    protected abstract int getToolBarLayoutResId();

    /**
     * Both abstract methods are called from this constructor, so subclass overrides run before the
     * subclass constructor body and must not depend on state that body sets.
     */
    public BaseToolBarHolder(Activity mAct, Toolbar mToolbar) {
        this.mAct = mAct;
        this.mToolbar = mToolbar;
        mToolbar.showOverflowMenu();
        mToolbar.setContentInsetsRelative(0, 0);
        //添加布局
        int toolBarLayoutResId = getToolBarLayoutResId();
        View.inflate(mAct, toolBarLayoutResId, mToolbar);
        //获取回退组件
        mBackView = mToolbar.findViewById(R.id.id_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A navigation tap first goes to onBackDown. Only when that returns false is the
                // finish listener notified, and then the Activity is finished.
                if (!onBackDown(v)) {
                    if (mOnFinishListener != null) {
                        mOnFinishListener.onFinishCallBack();
                    }
                    if (BaseToolBarHolder.this.mAct != null) {
                        BaseToolBarHolder.this.mAct.finish();
                    }
                }
            }
        });
        //执行子类初始化
        initView();
    }

    /**
     * 是否消费了返回事件
     */
    public boolean onBackDown(View v) {
        return false;
    }


    public void setAllOnClickListener(OnClickListener onClickListener) {

        mOnClickListener = onClickListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    // 在Toolbar中查找View
    public <T extends View> T findById(int viewId) {
        // The cast is unchecked, so choosing the wrong T at the call site throws
        // ClassCastException on assignment.
        return (T) mToolbar.findViewById(viewId);
    }

    /**
     * 统一点击实现
     */
    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener has been set.
        if (mOnClickListener != null) {
            mOnClickListener.onClick(v);
        }
    }

    /**
     * 监听关闭事件
     */
    public interface OnFinishListener {
        void onFinishCallBack();
    }

    /**
     * 监听点击事件
     */
    public interface OnClickListener {
        void onClick(View v);
    }
}
