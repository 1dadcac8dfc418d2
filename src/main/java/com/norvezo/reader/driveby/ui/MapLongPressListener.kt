/*
 * Tracks touch coordinates on the fragment and hands a stored long-press point to the view model
 * when the finger lifts. It always returns false, so the map still receives every event.
 */
package com.norvezo.reader.driveby.ui

import android.view.MotionEvent
import android.view.View
import org.maplibre.android.maps.MapView

class MapLongPressListener(
    private val fragment: MapBoxFragment,
    private val mapView: MapView,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // These coordinates are overwritten on every event, including moves and lifts, not only on
        // DOWN.
        fragment.touchStartX = event.x
        fragment.touchStartY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clearing the point here drops any point left over from an earlier gesture.
                fragment.lastLongPressPoint = null
            }

            MotionEvent.ACTION_UP -> {
                fragment.lastLongPressPoint?.let {
                    fragment.logger.debug("Long click $it")
                    fragment.mapBoxViewModel.onMapLongClickUp(mapView, it)
                }
                // Resetting after dispatch makes one stored point produce at most one
                // onMapLongClickUp call.
                fragment.lastLongPressPoint = null
            }
        }
        // Let map handle the event
        return false
    }
}
