/*
 * One callback class that, by type, applies GisSettings styling or moves the camera on the stored
 * b0_2 instance, returning whatever the matching OfflineMapsActivity helper returns.
 */
package com.norvezo.reader.screens.offlinemode;

import com.norvezo.reader.gis.GisSettings;

import functions.ValueCallback;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.b0_2;

public final class OfflineMapsCameraCallback implements ValueCallback {
    public final b0_2 map;
    public final int type;

    public OfflineMapsCameraCallback(b0_2 map, int type) {
        this.type = type;
        this.map = map;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        // Type 0 casts its argument to GisSettings, any other type to CameraPosition; a mismatched
        // argument throws ClassCastException.
        switch (this.type) {
            case 0:
                return OfflineMapsActivity.applyGisStyle(this.map, (GisSettings) obj);
            default:
                return OfflineMapsActivity.moveToCameraPosition(this.map, (CameraPosition) obj);
        }
    }
}
