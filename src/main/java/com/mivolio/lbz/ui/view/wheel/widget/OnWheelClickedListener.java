/*
 * Callback a WheelView fires with the index of the item the user tapped.
 */
package com.mivolio.lbz.ui.view.wheel.widget;

public interface OnWheelClickedListener {
    /**
     * 点击滚轮中的某一项时回调
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
