/*
 * Pairs a TorteTix feature set update with a camera position that may be null.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import org.maplibre.android.camera.CameraPosition

internal data class TorteTixPresentationUpdate(
    val featureSetUpdate: TorteTixFeatureSetUpdate,
    val cameraPosition: CameraPosition?,
)
