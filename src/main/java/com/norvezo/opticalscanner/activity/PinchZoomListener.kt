package com.norvezo.opticalscanner.activity

import android.view.ScaleGestureDetector

// Passes each positive pinch scale factor to the callback.
class PinchZoomListener(
  val scaleCallback: (Float) -> Unit,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
  /**
   * Returning true resets the detector's baseline. Each factor is therefore relative to the
   * previous event, e.g. 1.05 then 1.04 rather than a running total.
   */
  override fun onScale(detector: ScaleGestureDetector): Boolean {
    val scaleFactor = detector.scaleFactor
    if (scaleFactor > 0.0f) {
      scaleCallback(scaleFactor)
    }
    return true // marks the scale event as handled
  }

  /**
   * This must return true, otherwise the detector drops the gesture and onScale is never called.
   */
  override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
    return true
  }
}
