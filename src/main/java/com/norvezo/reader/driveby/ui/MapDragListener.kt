/*
 * Feeds map drag gestures into Compose nested scrolling so that enclosing containers can take part
 * of the movement. Each move offers the scaled delta before and after the map's turn, then
 * notifies the view model.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import org.maplibre.android.gestures.MoveGestureDetector
import org.maplibre.android.maps.MapLibreMap

/**
 * Translate detected map move gestures into Compose [Offset] scroll deltas and dispatch them
 * through [NestedScrollDispatcher].
 */
class MapDragListener(
    private val fragment: MapBoxFragment
) : MapLibreMap.OnMoveListener {

    override fun onMove(detector: MoveGestureDetector) {
        // Scale = 0.15f
        val available = Offset(
            detector.lastDistanceX * 0.15f,
            detector.lastDistanceY * 0.15f
        )
        // The dispatcher must be set before a move arrives, because the !! throws when it is null.
        // For example, a last distance of (40, -20) becomes an available offset of (6, -3).
        val consumed = fragment.nestedScrollDispatcher!!.dispatchPreScroll(available, NestedScrollSource.Drag)

        // If the parent consumed (2, 0), then (4, -3) is left over and is offered in the
        // post-scroll pass.
        val left = available - consumed
        fragment.nestedScrollDispatcher?.dispatchPostScroll(
            consumed = consumed,
            available = left,
            source = NestedScrollSource.Drag
        )
        fragment.mapBoxViewModel.onFling()
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {

    }

    override fun onMoveEnd(detector: MoveGestureDetector) {

    }
}
