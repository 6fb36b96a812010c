/*
 * Turns an activity into a data-loading screen whose whole content is a LoadingPager; the pager's
 * three hooks are forwarded to the abstract methods, so a subclass supplies a layout id, starts
 * its load and binds the loaded value, with T as the loaded data type.
 */
package com.mivolio.lbz.common;

import android.os.Bundle;
import android.view.View;

import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.ui.widget.LoadingPager;

/**
 * 加载数据的页面：内容是 LoadingPager（加载中/出错/无数据/成功），创建时就开始 onLoading，
 * 成功后 onLoadSucceed 里再绑定 createSucceeView 布局中的控件
 */
public abstract class CommonActivity<T> extends BaseActivity {

    protected LoadingPager<T> mLoadingPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingPager = new LoadingPager<T>(this) {
            @Override
            public View createSucceeView() {
                // Inflated with the pager as parent only for its layout params and not attached;
                // the pager receives the returned view.
                return getLayoutInflater().inflate(CommonActivity.this.createSucceeView(), this, false);
            }

            @Override
            protected void onLoading(LoadingCallBack<T> callBack) {
                CommonActivity.this.onLoading(callBack);
            }

            @Override
            public void onLoadSucceed(T t) {
                CommonActivity.this.onLoadSucceed(t);
            }
        };
        setContentView(mLoadingPager);
    }

    /**
     * @return 成功时显示的布局
     */
    protected abstract int createSucceeView();

    /**
     * 开始加载，结果交给 loadingCallBack
     */
    protected abstract void onLoading(LoadingCallBack<T> loadingCallBack);

    protected abstract void onLoadSucceed(T datas);
}
