package com.mivolio.lbz.ui.view.wheel.widget;

/**
 * 轮适配器{@link WheelView}.
 */
public interface WheelAdapter {
    /**
     * 返回项目计数
     *
     * @return 项目的数量
     */
    int getItemsCount();

    /**
     * 返回一个项目
     *
     * @param index 项目位置在0到getItemsCount()-1之间
     * @return 项目的内容
     */
    String getItem(int index);

    /**
     * 如果可用，获取适配器提供的字段的最大长度
     *
     * @return 最大长度或-1
     */
    int getMaximumLength();
}
