/*
 * Pair of callbacks a WheelView fires when a scroll gesture starts and when it finishes.
 */
package com.mivolio.lbz.ui.view.wheel.widget;

public interface OnWheelScrollListener {
    /**
     * 开始滚动
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束
     */
    void onScrollingFinished(WheelView wheel);
}
