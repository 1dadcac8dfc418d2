/*
 * Copies every touch position onto the fragment. When the finger lifts while a long-click point is
 * pending, it reports that point to the view model's long-click-up handler. ACTION_DOWN clears the
 * point, so only a point set during the current gesture is reported.
 */
package com.norvezo.reader.driveby.ui

import android.view.MotionEvent
import android.view.View
import org.maplibre.android.maps.MapView

class MapLongClickTouchListener(
    private val fragment: MapBoxFragment,
    private val mapView: MapView
) :  View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        fragment.lastTouchX = event.x
        fragment.lastTouchY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN ->
                fragment.longClickPoint = null

            MotionEvent.ACTION_UP ->
                fragment.longClickPoint?.also { point ->
                    fragment.logger.debug("Long click $point")
                    fragment.mapBoxViewModel.onMapLongClickUp(mapView, point)
                }.also {
                    // Clearing after the report means one long click gives exactly one callback.
                    fragment.longClickPoint = null
                }
        }

        // Returning false leaves the event unconsumed, so the map view still receives it.
        return false
    }
}
