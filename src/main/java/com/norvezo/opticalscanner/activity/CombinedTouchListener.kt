/*
 * Feeds each touch event on a view to a pinch detector and a general gesture detector, and reports
 * whether either one handled it.
 */
package com.norvezo.opticalscanner.activity

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

internal class CombinedTouchListener(
    private val scaleDetector: ScaleGestureDetector,
    private val gestureDetector: GestureDetector
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val scaleHandled = scaleDetector.onTouchEvent(event)
        // The scale detector sees every event, so a pinch is always tracked. Taps and scrolls are
        // only detected while no pinch is in progress, so they do not fire mid-pinch.
        return if (!scaleDetector.isInProgress) {
            val gestureHandled = gestureDetector.onTouchEvent(event)
            gestureHandled || scaleHandled
        } else {
            scaleHandled
        }
    }
}
