/*
 * List adapter that shows the rows of mDatas plus one trailing load-more row, drawn by a single
 * cached MoreHolder, while hasMore() is true and the list is not empty. loadMore sets isLoading
 * and calls the subclass's onLoadMore with this adapter as the LoadingCallBack. Each of the four
 * callbacks clears isLoading; the error, cancel and empty ones also switch the footer state.
 */
package com.mivolio.lbz.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivolio.lbz.R;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.ui.holder.MoreHolder;

import java.util.List;

public abstract class BaseMyAdapter<T,M> extends BaseAdapter implements LoadingCallBack<M>{
	
	public final int ITEM_VIEW_TYPE = 0;
	public final int MORE_ITEM_VIEW_TYPE = 1;
	private BaseViewHolder holder;
	private MoreHolder moreHolder;
	public List<T> mDatas;
	/**
	 * Guards loadMore against overlapping requests; only the LoadingCallBack methods reset it.
	 */
	public boolean isLoading = false;

	public BaseMyAdapter(List<T> datas){
		this.setData(datas);
	}
	
	public void setData(List<T> datas){
		this.mDatas=datas;
	}
	
	public List<T> getData() {
		return mDatas;
	}
	
	public T deleData(int position) {
		T t=null;
		if (position>=0&& mDatas!=null&&position<mDatas.size()){
			t=mDatas.remove(position);
			notifyDataSetChanged();
		}
		return t;
	}
	
	public int getDataSize(){
		return mDatas==null?0:mDatas.size();
	}
	
	@Override
	public int getCount() {
		// An empty or null list gives zero rows, so no footer appears; ten items with hasMore()
		// give eleven rows, with the footer at position 10.
		if (mDatas != null && mDatas.size() > 0) {
			if (hasMore()) {
				return mDatas.size() + 1;
			}
			return mDatas.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		if (hasMore()) {
			//最后一条是加载更多的条目，返回1，否则返回普通条目的类型
			return (position == getCount() - 1) ? MORE_ITEM_VIEW_TYPE : getInnerItemViewType(position);
		} else {
			return getInnerItemViewType(position);
		}
	}
	
	// 默认只有一种普通条目类型
	public int getInnerItemViewType(int position) {
		return ITEM_VIEW_TYPE;
	}

	@Override
	public int getViewTypeCount() {
		// BaseAdapter reports one type, so this yields two: normal rows and the footer. A subclass
		// returning more inner types must raise this count.
		return super.getViewTypeCount() + 1;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 //复用某一个类型的item的进行优化、或者复用自己写的进行优化
		 if (convertView != null) {
			 // Recycled views carry their holder under R.id.id_holder, set by the BaseViewHolder
			 // constructor.
			 holder = (BaseViewHolder) convertView.getTag(R.id.id_holder);
		 } else if (MORE_ITEM_VIEW_TYPE == getItemViewType(position)) {
			 holder = getMoreHolder(parent);
		 } else {
			 holder = getHolder(parent);
		 }

		 if(getItemViewType(position) != MORE_ITEM_VIEW_TYPE){
			 holder.setData(mDatas.get(position));
			 // setData refreshes the view before this line runs, so refreshView still sees the
			 // previous position.
			 holder.setPosition(position);
		 }
		
		 return holder.getRootView();
	}
	
	public abstract BaseViewHolder<T> getHolder(ViewGroup parent);
	
	public BaseViewHolder getMoreHolder(ViewGroup parent) {
		if (moreHolder == null) {
			moreHolder = new MoreHolder(parent, hasMore(), this);
		}
		return moreHolder;
	}
	
	public boolean hasMore(){
		return true;
	}
	
	//加载更多逻辑
	public void loadMore() {
		if (!isLoading) {//正在加载时不重复加载
			isLoading = true;
			onLoadMore(this);
		}
	}
	
	protected abstract void onLoadMore(LoadingCallBack<M> callBack);

	@Override
	public void onCancel() {
		// getMoreHolder(null) returns the cached footer, or builds one with a null parent if none
		// was drawn yet.
		getMoreHolder(null).setData(MoreHolder.STATE_MORE_ERROR);
		isLoading = false;
	}

	@Override
	public void onError(String errMsg) {
		getMoreHolder(null).setData(MoreHolder.STATE_MORE_ERROR);
		isLoading = false;		
	}

	@Override
	public void onEmpty() {
		getMoreHolder(null).setData(MoreHolder.STATE_MORE_NONE);
		isLoading = false;		
	}

	@Override
	public void onSuccess(M m) {
		onLoadMoreSuccess(m);
		isLoading = false;		
	}
	
	protected abstract void onLoadMoreSuccess(M m);

	protected void checkAddDatas(List<T> datas) {
		if (datas != null && datas.size() > 0) {
			if (mDatas != null) {
				mDatas.addAll(datas);
			}else {
				// Adopts the given list itself, so later appends change that caller's list.
				setData(datas);
			}
			notifyDataSetChanged();
		} else {
			getMoreHolder(null).setData(MoreHolder.STATE_MORE_NONE);
		}
	}
}
