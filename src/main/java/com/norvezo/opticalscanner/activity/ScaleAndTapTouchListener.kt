package com.norvezo.opticalscanner.activity

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

// Composite touch listener that lets one view feed both the pinch and the tap detector.
// Every event goes to the scale detector; the tap detector only sees events while no
// scale gesture is in progress, so intermediate pinch events are not taken as taps.
class ScaleAndTapTouchListener(
  val scaleDetector: ScaleGestureDetector,
  val tapDetector: GestureDetector,
) : View.OnTouchListener {
  override fun onTouch(p: View, ev: MotionEvent): Boolean {
    // The scale detector sees the event first, so isInProgress already reflects this event when
    // deciding whether taps are fed.
    val handled = scaleDetector.onTouchEvent(ev)
    return if (scaleDetector.isInProgress) {
      handled
    } else {
      // Returns true when either detector consumed the event.
      tapDetector.onTouchEvent(ev) or handled
    }
  }
}
