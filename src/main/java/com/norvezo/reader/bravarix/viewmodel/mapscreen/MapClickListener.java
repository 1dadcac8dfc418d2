package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.b0_2;

/**
 * Routes MapLibre map clicks, together with the map and BravaRixMapState, to the BravaRixMapEffects
 * click handler.
 */
public final class MapClickListener implements MapLibreMap.OnMapClickListener {
    public final b0_2 map;
    public final BravaRixMapState mapState;

    public MapClickListener(BravaRixMapState mapState, b0_2 map) {
        this.map = map;
        this.mapState = mapState;
    }

    @Override
    public final boolean onMapClick(LatLng point) {
        // Per MapLibre's listener contract, returning true marks the click as consumed.
        return BravaRixMapEffectsKt$BravaRixMapEffects$4$1.onMapClick(this.map, this.mapState, point);
    }
}
