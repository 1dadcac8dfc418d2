/*
 * Calls the view model's fling handler on every step of a map drag, and ignores the start and end
 * of the gesture.
 */
package com.norvezo.reader.driveby.ui

import org.maplibre.android.gestures.MoveGestureDetector
import org.maplibre.android.maps.MapLibreMap

class MapBoxFragmentMoveListener(val fragment: MapBoxFragment) : MapLibreMap.OnMoveListener {
    override fun onMoveBegin(detector: MoveGestureDetector) {}
    override fun onMove(detector: MoveGestureDetector) { fragment.mapBoxViewModel.onFling() }
    override fun onMoveEnd(detector: MoveGestureDetector) {}
}
