/*
 * Keeps the latest source and target CameraX output transforms and builds a CoordinateTransform
 * between them once both are present. The two update methods can be called in either order, and
 * each rebuilds the coordinate transform from the newest pair. mapRect then uses that transform to
 * convert rectangles in place.
 */
package com.norvezo.opticalscanner.scanning

import android.annotation.SuppressLint
import android.graphics.RectF

/**
 * Helper class to track the source and target transforms for mapping coordinates.
 * This class provides a method to map a RectF from the source transform to the target transform.
 */
class TransformTracker {
    @Volatile
    var sourceTransform: androidx.camera.view.transform.OutputTransform? = null
        private set

    @Volatile
    var targetTransform: androidx.camera.view.transform.OutputTransform? = null
        private set

    @Volatile
    var coordinateTransform: androidx.camera.view.transform.CoordinateTransform? = null
        private set

    @SuppressLint("UnsafeOptInUsageError")
    fun mapRect(mappedRect: RectF): Boolean {
        // Until both transforms have been supplied, the rectangle is left unchanged and false
        // tells the caller no mapping happened.
        val transform = coordinateTransform ?: return false
        transform.mapRect(mappedRect)
        return true
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun updateSourceTransform(sourceTransform: androidx.camera.view.transform.OutputTransform) {
        this.sourceTransform = sourceTransform
        if (targetTransform != null) {
            coordinateTransform = androidx.camera.view.transform.CoordinateTransform(
                sourceTransform,
                targetTransform!!
            )
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun updateTargetTransform(targetTransform: androidx.camera.view.transform.OutputTransform?) {
        // A null target is ignored, so the previous target and coordinate transform stay in use.
        if (targetTransform != null) {
            this.targetTransform = targetTransform
            if (sourceTransform != null) {
                coordinateTransform =
                    androidx.camera.view.transform.CoordinateTransform(sourceTransform!!, targetTransform)
            }
        }
    }
}
