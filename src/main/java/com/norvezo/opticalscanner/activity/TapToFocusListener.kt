/*
 * Turns a single tap on the preview into a MeteringPoint from the view's meteringPointFactory, and
 * passes it with the raw tap position as an Offset to onTapCallback.
 */
package com.norvezo.opticalscanner.activity

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.camera.core.MeteringPoint
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Offset

class TapToFocusListener(
  val previewView: PreviewView,
  val onTapCallback: (MeteringPoint, Offset) -> Unit,
) : GestureDetector.SimpleOnGestureListener() {
  /**
   * Returning true on the down event makes the touch listener report it handled, so the view keeps
   * receiving the rest of the gesture, including the up event that ends a tap.
   */
  override fun onDown(e: MotionEvent): Boolean {
    return true
  }

  // Hands the metering point and the tap position on the preview to the callback
  override fun onSingleTapUp(event: MotionEvent): Boolean {
    val tappedAtX = event.x
    val tappedAtY = event.y
    val meteringPointFactory = previewView.meteringPointFactory
    // The tap is in view pixel coordinates, and the factory maps them into the point handed to the
    // callback.
    val point = meteringPointFactory.createPoint(tappedAtX, tappedAtY)
    onTapCallback(point, Offset(tappedAtX, tappedAtY))
    return true
  }
}
