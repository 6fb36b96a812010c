/*
 * Defers a fragment's real content until it is first visible: if hidden when the view is created
 * it shows an empty FrameLayout and keeps the saved state, and the first setUserVisibleHint(true)
 * then runs onCreateViewLazy, whose setContentView(int) fills that placeholder. onDestroyView
 * resets both flags so the next view creation decides again.
 */
package com.mivolio.lbz.common.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 懒加载 Fragment：对用户可见时才调用 onCreateViewLazy 建内容，之前只放一个空的 FrameLayout
 */
public class BaseLazyFragment extends BaseFragment {

    private boolean isInit = false;
    private Bundle savedInstanceState;
    private FrameLayout layout;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (getUserVisibleHint()) {
            isInit = true;
            // Already visible, so layout stays null and setContentView(int) goes straight to the
            // base class.
            onCreateViewLazy(savedInstanceState);
        } else {
            layout = new FrameLayout(getActivity());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            super.setContentView(layout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图已建好（占位中）且第一次可见
        if (isVisibleToUser && !isInit && layout != null) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
    }

    /**
     * 占位中时把内容放进占位的 FrameLayout
     */
    @Override
    public void setContentView(int layoutResID) {
        if (layout != null) {
            layout.removeAllViews();
            layout.addView(inflater.inflate(layoutResID, layout, false));
        } else {
            super.setContentView(layoutResID);
        }
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        layout = null;
    }

    protected void onDestroyViewLazy() {
    }
}
