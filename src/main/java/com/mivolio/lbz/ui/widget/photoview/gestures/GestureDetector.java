/*
 * Contract for touch detectors that report drag, fling and scale gestures to an OnGestureListener.
 */
package com.mivolio.lbz.ui.widget.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);
}
