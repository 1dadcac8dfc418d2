/*
 * Forwards MapLibre fling gestures to a shared map reference, marking it off-centre on every
 * fling.
 */
package com.norvezo.ui.maps;

import org.maplibre.android.maps.MapLibreMap;

public final class MapFlingListener implements MapLibreMap.OnFlingListener {
    public final MapboxMapReference mapReference;

    public MapFlingListener(MapboxMapReference mapReference) {
        this.mapReference = mapReference;
    }

    @Override
    public final void onFling() {
        mapReference.setOffCentre(true);
    }
}
