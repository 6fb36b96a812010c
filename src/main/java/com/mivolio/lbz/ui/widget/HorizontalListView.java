/*
 * Shows each adapter item's view in one horizontal LinearLayout inside a HorizontalScrollView with
 * its scroll bar hidden. setAdapter walks the positions in order and offers the view already at
 * each position for reuse. It swaps in a different view when the adapter returns one, then trims
 * any children past the new count.
 */
package com.mivolio.lbz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of the adapter's item views, laid out from left to right and scrolled sideways.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout mRow;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        // The row wraps its content in width, so it can grow wider than this view and scroll, and
        // it fills the height.
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one view per adapter item, reusing the views already in the row.
     */
    public void setAdapter(HorizontalListViewAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = mRow.getChildAt(i);
            View view = adapter.getView(i, old, mRow);
            if (view != old) {
                if (old != null) {
                    mRow.removeViewAt(i);
                }
                mRow.addView(view, i);
            }
        }
        // A null or empty adapter gives a count of zero, so every child is removed; with 5 old
        // children and 3 items, index 3 is removed twice.
        while (mRow.getChildCount() > count) {
            mRow.removeViewAt(count);
        }
    }

    public interface HorizontalListViewAdapter {
        int getCount();

        Object getItem(int position);

        long getItemId(int position);

        View getView(int position, View convertView, ViewGroup parent);
    }
}
