package com.norvezo.reader.bravarix.viewmodel.mapscreen

import org.maplibre.android.camera.CameraPosition
import org.maplibre.geojson.FeatureCollection

/**
 * Each subtype has one consumer that casts to it, and a mismatch throws.
 */
sealed class MapUpdate {

    // Meter pins to add or update on the map
    data class UpdateMeterPins(val features: FeatureCollection) : MapUpdate()

    // Sets the map camera
    data class UpdateMapCamera(val cameraPosition: CameraPosition) : MapUpdate()

}
