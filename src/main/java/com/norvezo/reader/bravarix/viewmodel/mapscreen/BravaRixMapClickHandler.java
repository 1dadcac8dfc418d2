/*
 * MapLibre click listener that passes each clicked LatLng, together with the stored map state and
 * b0_2 instance, to handleMapClick.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.b0_2;

/**
 * Forwards map clicks to the walk-by map effects.
 */
public final class BravaRixMapClickHandler implements MapLibreMap.OnMapClickListener {

    public final b0_2 mapView;
    public final BravaRixMapState mapState;

    public BravaRixMapClickHandler(BravaRixMapState mapState, b0_2 mapView) {
        this.mapView = mapView;
        this.mapState = mapState;
    }

    @Override
    public final boolean onMapClick(LatLng latLng) {
        // The boolean goes back to MapLibre, where true marks the click as consumed.
        return BravaRixMapEffectsKt$BravaRixMapEffects$2$1.handleMapClick(mapView, mapState, latLng);
    }
}
