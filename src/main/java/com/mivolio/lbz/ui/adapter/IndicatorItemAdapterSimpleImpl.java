/*
 * Supplies the indicator dots for BannerIndicatorLayout. getView inflates one item and stores a
 * holder in its tag. onPagerScrolled reads that tag to scale the current and next dots by their
 * scroll offsets.
 */
package com.mivolio.lbz.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.banner.BannerIndicatorLayout;

public class IndicatorItemAdapterSimpleImpl implements BannerIndicatorLayout.BannerIndicatorItemAdapter {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is returned untouched, so its tag must already hold a ViewHolder for the
        // cast in onPagerScrolled.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_indicator_item_layout, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.view = convertView.findViewById(R.id.view_item);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public void onPagerScrolled(int index, View indexView, float indexOffset, int nextIndex, View nextIndexView, float nextIndexOffset) {
        ViewHolder holder;
        holder = (ViewHolder) indexView.getTag();
        // Scale is 1 + (1 − offset) × 0.5: an offset of 0 gives 1.5, 0.5 gives 1.25, and 1 gives
        // 1.0.
        holder.view.setScaleX(1f + (1f - indexOffset) * 0.5f);
        holder.view.setScaleY(1f + (1f - indexOffset) * 0.5f);
        holder = (ViewHolder) nextIndexView.getTag();
        holder.view.setScaleX(1f + (1f - nextIndexOffset) * 0.5f);
        holder.view.setScaleY(1f + (1f - nextIndexOffset) * 0.5f);

    }

    class ViewHolder {
        View view;
    }
}
