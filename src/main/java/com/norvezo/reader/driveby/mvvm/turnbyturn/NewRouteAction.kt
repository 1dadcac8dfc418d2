/*
 * Navigation action carrying a location point and an includeAttempted flag alongside its owner.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner
import org.maplibre.geojson.Point

class NewRouteAction(val includeAttempted: Boolean, val location: Point, owner: LifecycleOwner?) : NavigationAction(owner)
