package com.norvezo.reader.screens.offlinemode;

import com.norvezo.reader.gis.GisSettings;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.b0_2;

/**
 * Callback holding a captured [b0_2] map reference; applies either GIS settings
 * or a camera position to it.
 */
public final class OfflineMapsCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final b0_2 map;

    public OfflineMapsCallback(b0_2 map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Object invoke(Object obj) {
        int selected = kind;
        b0_2 capturedMap = map;
        // Kind 0 expects a GisSettings argument and any other kind a CameraPosition. The wrong
        // type throws ClassCastException at the cast.
        switch (selected) {
            case 0:
                return OfflineMapsActivity.applyMapStyle(capturedMap, (GisSettings) obj);
            default:
                return OfflineMapsActivity.moveCameraTo(capturedMap, (CameraPosition) obj);
        }
    }
}
