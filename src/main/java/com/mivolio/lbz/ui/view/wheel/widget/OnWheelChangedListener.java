/*
 * Callback a WheelView fires when its current item changes, with the old and new values.
 */
package com.mivolio.lbz.ui.view.wheel.widget;

public interface OnWheelChangedListener {
    /**
     * 滚动的时候改变滚轮的每一个项的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
