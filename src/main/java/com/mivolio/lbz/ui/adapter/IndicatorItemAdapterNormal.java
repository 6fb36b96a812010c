/*
 * Builds the round dot views for BannerIndicatorLayout and moves the selected state between dots
 * as the banner scrolls; the selected state alone picks the drawable, so the scroll callback sets
 * no colors.
 */
package com.mivolio.lbz.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivolio.lbz.ui.widget.banner.BannerIndicatorLayout;

/**
 * Plain indicator dots: the current page's dot is solid white, the others half transparent.
 */
public class IndicatorItemAdapterNormal implements BannerIndicatorLayout.BannerIndicatorItemAdapter {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new view is set up; a passed convertView is returned unchanged because it already
        // carries the size, margins and dot background.
        if (convertView == null) {
            float density = parent.getResources().getDisplayMetrics().density;
            // Sizes are dp turned into pixels: at density 2 each dot is 14 px across with 6 px on
            // each side.
            int size = (int) (7 * density);
            convertView = new View(parent.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = (int) (3 * density);
            convertView.setLayoutParams(params);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, dot(0xFFFFFFFF));
            // The empty state set matches any state, so it has to come after the selected one, or
            // it would always be picked first.
            background.addState(new int[]{}, dot(0x80FFFFFF));
            convertView.setBackgroundDrawable(background);
        }
        return convertView;
    }

    private static GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * The dot of the page that covers more than half of the banner is the selected one.
     */
    @Override
    public void onPagerScrolled(int index, View indexView, float indexOffset, int nextIndex, View nextIndexView, float nextIndexOffset) {
        indexView.setSelected(indexOffset < 0.5f);
        nextIndexView.setSelected(nextIndexOffset <= 0.5f);
    }
}
