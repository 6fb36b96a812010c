/*
 * Callbacks for drag deltas, fling start and velocity, and scale factor with focus point.
 */
package com.mivolio.lbz.ui.widget.photoview.gestures;

public interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);

}
