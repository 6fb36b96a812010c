/*
 * Contract for supplying a wheel's item views: a count, one view per index and an empty-item view
 * (each may reuse convertView), plus DataSetObserver registration so data changes can be reported.
 */
package com.mivolio.lbz.ui.view.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    public View getItem(int index, View convertView, ViewGroup parent);

    public int getItemsCount();

    public View getEmptyItem(View convertView, ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);
}
