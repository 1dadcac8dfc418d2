/*
 * Relays each MapLibre fling gesture on the map to the fragment's view model.
 */
package com.norvezo.reader.driveby.ui

import org.maplibre.android.maps.MapLibreMap

public class FlingListener(
    val fragment: MapBoxFragment
) : MapLibreMap.OnFlingListener {

    override fun onFling() {
        fragment.mapBoxViewModel.onFling()
    }
}
