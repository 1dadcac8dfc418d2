/*
 * Shows the map activity's recenter button whenever the user flings the map.
 */
package com.norvezo.reader

import org.maplibre.android.maps.MapLibreMap

class MapFlingListener(private val mapActivity: MapActivity) : MapLibreMap.OnFlingListener {
    override fun onFling() {
        mapActivity.binding.recenterBtn?.show()
    }
}
