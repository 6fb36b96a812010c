// Small working replacement for the nine-grid image view: lays up to nine images out, one large or in rows of three.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    private final int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    private List<T> mImagesData;

    private final OnClickListener mImageClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            mAdapter.onItemImageClick(getContext(), indexOfChild(v), mImagesData);
        }
    };

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is fixed at 4dp and the limit at MAX_COUNT, while the library reads imgGap and
        // maxSize from the view's attributes; this stub only passes them on to ViewGroup.
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Shows the first nine items; the ImageViews of an earlier list are reused.
     */
    public void setImagesData(List<T> list) {
        mImagesData = list;
        int count = list == null ? 0 : Math.min(list.size(), MAX_COUNT);
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView;
            if (i < getChildCount()) {
                imageView = (ImageView) getChildAt(i);
            } else {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(mImageClickListener);
                addView(imageView);
            }
            mAdapter.onDisplayImage(getContext(), imageView, list.get(i));
        }
        requestLayout();
    }

    private int getColumns() {
        return getChildCount() == 1 ? 1 : COLUMNS;
    }

    /**
     * Without the gaps, a single image is two thirds of the width and more images a third each.
     */
    private int getCellSize(int width) {
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1));
        return getChildCount() == 1 ? contentWidth * 2 / 3 : contentWidth / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int cell = getCellSize(width);
            int rows = (count + getColumns() - 1) / getColumns();
            height += rows * cell + (rows - 1) * mGap;
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % getColumns()) * (cell + mGap);
            int top = getPaddingTop() + (i / getColumns()) * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
