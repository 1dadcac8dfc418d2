/*
 * Navigation action with the same data as NewRouteAction: a location point, an includeAttempted
 * flag and the owner.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner
import org.maplibre.geojson.Point

class OpenNavigationAction(val includeAttempted: Boolean, val location: Point, owner: LifecycleOwner?) : NavigationAction(owner)
