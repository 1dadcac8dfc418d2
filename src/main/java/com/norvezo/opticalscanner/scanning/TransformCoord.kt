/*
 * Keeps the latest source and target CameraX OutputTransforms and rebuilds a CoordinateTransform
 * whenever either side changes while the other is already set. This lets a rectangle from one
 * camera output be mapped into the other output's coordinates. Until both sides have been
 * supplied, mapRect leaves the rectangle unchanged and returns false.
 */
package com.norvezo.opticalscanner.scanning

import android.graphics.RectF

import androidx.camera.view.transform.CoordinateTransform
import androidx.camera.view.transform.OutputTransform

class TransformCoord {
    @Volatile
    var coordinateTransform: CoordinateTransform? = null
        private set

    @Volatile
    var sourceTransform: OutputTransform? = null
        private set

    @Volatile
    var targetTransform: OutputTransform? = null
        private set

    /**
     * A null target is ignored, so the previous target and mapping stay in place.
     */
    fun updateTargetTransform(targetTransform: OutputTransform?) {
        if (targetTransform != null) {
            this.targetTransform = targetTransform
            if (this.sourceTransform != null) {
                coordinateTransform = CoordinateTransform(
                    this.sourceTransform!!,
                    targetTransform
                )
            }
        }
    }

    fun updateSourceTransform(sourceTransform: OutputTransform) {
        this.sourceTransform = sourceTransform
        if (this.targetTransform != null) {
            coordinateTransform = CoordinateTransform(
                sourceTransform,
                this.targetTransform!!
            )
        }
    }

    fun mapRect(mappedRect: RectF): Boolean {
        // Reads the volatile field once so that the null check and the mapping use the same
        // transform even if another thread replaces it.
        val coordinateTransform = this.coordinateTransform
        if (coordinateTransform == null)
            return false
        coordinateTransform.mapRect(mappedRect)
        return true
    }
}
