/*
 * Adds index-based insert and remove on the shared list; neither notifies the view, so callers
 * must call notifyDataSetChanged afterwards.
 */
package com.mivolio.lbz.common.base;

import java.util.List;

/**
 * 可增删数据的列表适配器基类，data 存放当前行的数据
 */
public abstract class BaseNormalAdapter<T> extends BaseGeneralAdapter<T> {

    public BaseNormalAdapter(List<T> datas) {
        super(datas);
    }

    public void add(int index, T item) {
        mDatas.add(index, item);
    }

    public T remove(int position) {
        return mDatas.remove(position);
    }
}
