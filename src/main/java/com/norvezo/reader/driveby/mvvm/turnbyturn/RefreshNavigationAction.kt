package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner
import org.maplibre.geojson.Point

/**
 * Asks for a new route from the network starting at [from]; stopFilter says whether meters
 * already attempted are included.
 */
class RefreshNavigationAction(stopFilter: Boolean, from: Point, ui: LifecycleOwner?) : NavigationAction(ui) {
    val includeAttempted: Boolean = stopFilter
    val location: Point = from
}
