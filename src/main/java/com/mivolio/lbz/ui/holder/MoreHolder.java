/*
 * Footer row of a paged list whose Integer data is one of three states; refreshView shows the
 * matching part of lv_more_loading, handing out the view in the more state asks the adapter for
 * the next page, and a tap on the error text retries.
 */
package com.mivolio.lbz.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.base.BaseViewHolder;
import com.mivolio.lbz.utils.UIUtils;

/**
 * 列表底部的“加载更多”条目：显示出来时让适配器加载下一页
 */
public class MoreHolder extends BaseViewHolder<Integer> implements View.OnClickListener {

    public static final int STATE_MORE_MORE = 1;  // 有更多：显示加载中
    public static final int STATE_MORE_NONE = 2;  // 没有更多数据
    public static final int STATE_MORE_ERROR = 3; // 加载失败：点击重试

    private BaseMyAdapter mAdapter;

    public MoreHolder(ViewGroup parent, boolean hasMore, BaseMyAdapter adapter) {
        super(parent);
        mAdapter = adapter;
        setData(hasMore ? STATE_MORE_MORE : STATE_MORE_NONE);
    }

    @Override
    public View initView(ViewGroup parent) {
        View view = UIUtils.inflate(R.layout.lv_more_loading, parent, false);
        view.findViewById(R.id.tv_more_error).setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        int state = getData();
        // super.getRootView is used so that refreshing does not start a load through this class's
        // getRootView.
        View view = super.getRootView();
        view.findViewById(R.id.ll_more_loading).setVisibility(state == STATE_MORE_MORE ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_more_error).setVisibility(state == STATE_MORE_ERROR ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_more_none).setVisibility(state == STATE_MORE_NONE ? View.VISIBLE : View.GONE);
    }

    /**
     * 条目每次被列表取用（即滑到底部显示）时，有更多数据就开始加载
     */
    @Override
    public View getRootView() {
        // The null check comes first because comparing the Integer data with an int unboxes it and
        // would throw on null.
        if (mAdapter != null && getData() != null && getData() == STATE_MORE_MORE) {
            mAdapter.loadMore();
        }
        return super.getRootView();
    }

    @Override
    public void onClick(View v) {
        // The state is set before the request so the holder is back in the loading state while the
        // next page loads.
        setData(STATE_MORE_MORE);
        mAdapter.loadMore();
    }
}
