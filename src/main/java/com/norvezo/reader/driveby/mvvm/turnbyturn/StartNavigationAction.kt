/*
 * Carries the location and flag for a request to start navigating.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner
import org.maplibre.geojson.Point

class StartNavigationAction(val includeAttempted: Boolean, val location: Point, owner: LifecycleOwner)
    : LifecycleOwnerHolder(owner)
