package com.mivolio.lbz.common.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 可增删数据的列表适配器基类，data 存放当前行的数据
 */
public abstract class BaseNormalAdapter<T> extends BaseAdapter {

    protected List<T> mDatas;
    protected T data;

    public BaseNormalAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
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

    public void add(int index, T item) {
        mDatas.add(index, item);
    }

    public T remove(int position) {
        return mDatas.remove(position);
    }
}
