/*
 * Holds one row's view and data: the constructor builds the view through initView and tags it with
 * this holder, and setData stores the item, then calls refreshView.
 */
package com.mivolio.lbz.common.base;

import android.view.View;
import android.view.ViewGroup;

import com.mivolio.lbz.R;

public abstract class BaseViewHolder<T> {

	private View mView;
	public  T mData;
	private int position;
	
	public BaseViewHolder(ViewGroup parent){
		// initView runs before subclass field initializers.
		mView=initView(parent);
		mView.setTag(R.id.id_holder, this); // 将holder保存到tag里
	}

	public abstract View initView(ViewGroup parent);
	
	public abstract void refreshView();
	
	public int getPosition() {
		return position;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}
		
	public void setData(T data){
		this.mData = data;
		refreshView();//方便复用刷新了view里的数据
	}
	
	public T getData(){
		return this.mData;
	}
	
	public View getRootView(){
		return mView;
	}

}
