/*
 * Holds a chosen location, possibly absent, and whether it was changed.
 */
package com.norvezo.syvivik.state

import com.norvezo.domain.LatLon

data class GpsSelectionState(
    val location: LatLon?,
    val isUpdated: Boolean,
)
