/*
 * Holds a list for a RecyclerView adapter, counts a null list as empty, and wraps each subclass
 * bind with click and long-click handlers that report the item's position to one optional
 * OnItemClickListener.
 */
package com.mivolio.lbz.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView 适配器基类：子类在 onMyBindViewHolder 里绑定数据，条目点击交给 OnItemClickListener
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mDatas;
    protected T data;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public T getData(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Listeners are set again on every bind, replacing those left from the row the holder
        // showed before.
        onMyBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, so a row moved since binding reports its
                    // current place; it can be RecyclerView.NO_POSITION if the item was removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so no plain
                // click follows it.
                return true;
            }
        });
    }

    public abstract void onMyBindViewHolder(VH holder, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
