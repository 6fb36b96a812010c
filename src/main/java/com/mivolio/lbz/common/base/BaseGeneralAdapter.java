/*
 * Gives BaseAdapter subclasses count, item and id from one list held by reference, so only getView
 * is left to write.
 */
package com.mivolio.lbz.common.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：子类只写 getView，data 存放当前行的数据
 */
public abstract class BaseGeneralAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;
    protected T data;

    public BaseGeneralAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
