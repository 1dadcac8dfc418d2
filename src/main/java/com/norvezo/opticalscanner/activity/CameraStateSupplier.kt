/*
 * Supplies camera-derived values to the UI, choosing its result by the constructor's kind. Kind 0
 * reads the focus ring position and tolerates a missing state. Any other kind builds a fixed
 * four-slot array of zoom stops from the current zoom range.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.runtime.State
import com.norvezo.domain.ImmutableFloatArray
import com.norvezo.opticalscanner.PhotoCaptureState

internal class CameraStateSupplier(
    private val kind: Int,
    private val stateSource: State<PhotoCaptureState?>?,
): () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Position of the tap-to-focus ring
            0 -> stateSource?.value?.focusRingPosition
            // Zoom stops offered for the current camera
            else -> {
                // This branch assumes both the state holder and its value are non-null; either
                // being null throws.
                stateSource!!.value!!.run {
                    // Slots stay at 0 when a stop is unavailable. For example, a range of 0.6 to
                    // 10 gives [0.6, 1, 2, 10], and a range of 1 to 1.5 gives [0, 1, 0, 0].
                    val zoomStops = FloatArray(4)
                    if (minZoomRatio < 1F)
                        zoomStops[0] = minZoomRatio

                    zoomStops[1] = 1F

                    if (maxZoomRatio >= 2F)
                        zoomStops[2] = 2F

                    if (maxZoomRatio > 2F)
                        zoomStops[3] = maxZoomRatio

                    ImmutableFloatArray.build(zoomStops)
                }
            }
        }
}
