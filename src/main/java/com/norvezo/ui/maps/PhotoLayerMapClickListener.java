/*
 * Routes taps on the MapLibre map to the photo layer's tap handler. It passes along the map and
 * two A2_2 state holders, one for selection and one for taps.
 */
package com.norvezo.ui.maps;

import androidx.compose.runtime.A2_2;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.b0_2;

public final class PhotoLayerMapClickListener implements MapLibreMap.OnMapClickListener {

    public final b0_2 map;

    public final A2_2 selectionState;

    public final A2_2 tapState;

    public PhotoLayerMapClickListener(A2_2 selectionState, A2_2 tapState, b0_2 map) {
        this.map = map;
        this.selectionState = selectionState;
        this.tapState = tapState;
    }

    @Override
    public final boolean onMapClick(LatLng latLng) {
        A2_2 currentTapState;
        currentTapState = tapState;
        // The handler's result becomes the click outcome. MapLibre treats true as consumed, so
        // returning false lets other click listeners see the tap.
        return PhotoLayerEffectsKt$PhotoLayerEffect$2$1.handlePhotoTap(map, selectionState, currentTapState, latLng);
    }
}
