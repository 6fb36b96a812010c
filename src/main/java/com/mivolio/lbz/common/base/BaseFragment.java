/*
 * Base fragment whose view is built in the onCreateView(Bundle) hook through setContentView, with
 * the inflater and container kept from the framework call so setContentView(int) can inflate.
 * Subclasses that return true from isFragmentTabHost keep one view across view destruction and
 * hand it back instead of rebuilding it.
 */
package com.mivolio.lbz.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivolio.lbz.utils.T;

/**
 * Fragment 基类：子类在 onCreateView(Bundle) 里 setContentView，再用 getContentView 找控件
 */
public class BaseFragment extends Fragment {

    protected LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 放在 FragmentTabHost 里时，切回来复用已建好的视图
        if (isFragmentTabHost() && contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                // A view can have only one parent, so the reused view is detached from its old
                // container before being returned.
                parent.removeView(contentView);
            }
            return contentView;
        }
        this.inflater = inflater;
        this.container = container;
        // Runs the subclass hook; if it never calls setContentView, null is returned and the
        // fragment shows no view.
        onCreateView(savedInstanceState);
        return contentView;
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isFragmentTabHost()) {
            // Clearing here makes the next onCreateView build a fresh view.
            contentView = null;
        }
    }

    /**
     * 返回 true 时视图在 Fragment 销毁前一直保留
     */
    protected boolean isFragmentTabHost() {
        return false;
    }

    public void setContentView(int layoutResID) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself; inflater is set only once onCreateView has run.
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findById(int id) {
        return (T) contentView.findViewById(id);
    }

    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    public Fragment getFragment() {
        return this;
    }

    public void showShortToast(CharSequence msg) {
        T.showShort(getActivity(), msg);
    }
}
