/*
 * Frame that shows one of four stacked full-size views (loading, error, empty, content) according
 * to mState, and drives a load through the LoadingCallBack it implements. Every constructor builds
 * the views, shows the loading view and immediately calls the subclass's onLoading with itself as
 * the callback. The subclass reports back through onSuccess, onEmpty, onError or onCancel. Each of
 * these sets mState and hands showPager to UIUtils.runInMainThread to switch visibilities. The
 * error view's button restarts the same cycle.
 */
package com.mivolio.lbz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mivolio.lbz.R;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.utils.UIUtils;

public abstract class LoadingPager<T> extends FrameLayout implements LoadingCallBack<T> {
    /**
     * UNLOADING and LOADING both show the loading view; each other state shows only its own view.
     */
    public static final int STATE_UNLOADING = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;
    public static final int STATE_SUCCESS = 5;
    /**
     * Read by showPager; written by the callback methods and the retry button.
     */
    public int mState;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private View mSuccessView;


    public LoadingPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //1。加载进去后的状态是初始化状态
        mState = STATE_UNLOADING;
        //2. 创建加载中的视图
        mLoadingView = createLoadingView();
        // A view that comes back null is skipped here and in showPager.
        if (mLoadingView != null) addView(mLoadingView, new FrameLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //3. 创建错误视图
        mErrorView = createErrorView();
        if (mErrorView != null) addView(mErrorView, new FrameLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //4.创建空视图
        mEmptyView = createEmptyView();
        if (mEmptyView != null) addView(mEmptyView, new FrameLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //5. 创建成功视图
        mSuccessView = createSucceeView();
        if (mSuccessView != null) addView(mSuccessView, new FrameLayout.LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showPager();

        // Loading starts inside the constructor, so the subclass's onLoading runs before the
        // subclass constructor body.
        onLoading(this);
    }

    public void showSafePager() {
        // Hands showPager to UIUtils.runInMainThread rather than calling it directly, so the
        // callback methods can use it wherever the load reports from.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                showPager();
            }
        });
    }

    protected void showPager() {
        if (mLoadingView != null)
            mLoadingView.setVisibility((mState == STATE_UNLOADING || mState == STATE_LOADING ? VISIBLE : INVISIBLE));
        if (mErrorView != null) mErrorView.setVisibility((mState == STATE_ERROR ? VISIBLE : INVISIBLE));
        if (mEmptyView != null) mEmptyView.setVisibility((mState == STATE_EMPTY ? VISIBLE : INVISIBLE));
        // Covers a createSucceeView that returned null during construction: it is asked again once
        // data has arrived.
        if ((mState == STATE_SUCCESS) && mSuccessView == null) {
            mSuccessView = createSucceeView();
            addView(mSuccessView, new FrameLayout.LayoutParams
                    (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mSuccessView != null) mSuccessView.setVisibility((mState == STATE_SUCCESS ? VISIBLE : INVISIBLE));
    }


    private View createEmptyView() {
        return UIUtils.inflate(R.layout.loading_page_empty);
    }

    private View createErrorView() {
        View view = UIUtils.inflate(R.layout.loading_page_error);
        view.findViewById(R.id.page_bt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back to LOADING so the loading view shows, then the same onLoading
                // runs again with this pager as its callback.
                mState = STATE_LOADING;
                showSafePager();
                onLoading(LoadingPager.this);
            }
        });
        return view;
    }

    private View createLoadingView() {
        return UIUtils.inflate(R.layout.loading_page_loading);
    }

    /**
     * Called during construction, and again on success if it returned null then.
     */
    public abstract View createSucceeView();

    public LoadingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingPager(Context context) {
        super(context);
        init();
    }


    /**
     * Must eventually call one of the callback methods on callBack, or the loading view stays up.
     */
    protected abstract void onLoading(final LoadingCallBack<T> callBack);

    @Override
    public void onCancel() {
        //可以手动去取消
        mState = STATE_ERROR;
        showSafePager();
    }

    @Override
    public void onError(String errMsg) {
        mState = STATE_ERROR;
        showSafePager();
    }

    @Override
    public void onEmpty() {
        mState = STATE_EMPTY;
        showSafePager();
    }

    @Override
    public final void onSuccess(T t) {
        // The subclass receives the data before the state flips and the content view appears;
        // being final keeps this order fixed.
        onLoadSucceed(t);
        mState = STATE_SUCCESS;
        showSafePager();
    }

    public abstract void onLoadSucceed(T t);
}
