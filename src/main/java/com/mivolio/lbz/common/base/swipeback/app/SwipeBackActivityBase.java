package com.mivolio.lbz.common.base.swipeback.app;

import com.mivolio.lbz.common.base.swipeback.SwipeBackLayout;

/**
 * This defines your minimum activity contract with the SwipeBackLayout
 *
 */
public interface SwipeBackActivityBase {
	 /**
     * @return the SwipeBack utility class
     */
    public SwipeBackLayout getSwipeBackLayout();

    /**
     * Scroll out contentView and finish the activity
     */
    public void scrollToFinishActivity();
    
    /**
     * Turns swipe-to-finish on or off for this activity.
     */
    public void setSwipeBackEnable(boolean enable);

}
