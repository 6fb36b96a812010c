/*
 * Gives each activity a SwipeBackLayout created in onCreate and attached in onPostCreate, after
 * subclasses have set their content, and forwards the gesture switch and the animated finish to
 * it.
 */
package com.mivolio.lbz.common.base.swipeback.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mivolio.lbz.common.base.swipeback.SwipeBackLayout;

/**
 * 支持从左边缘滑动关闭的 Activity
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Works only after super.onCreate, since the layout does not exist before that.
        mSwipeBackLayout.setEnableGesture(enable);
    }
}
