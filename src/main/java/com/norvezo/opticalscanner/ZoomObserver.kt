/*
 * Mirrors each camera ZoomState into the state machine's state, copying the current, minimum and
 * maximum ratios and deriving whether zoom is supported.
 */
package com.norvezo.opticalscanner

import androidx.camera.core.ZoomState
import androidx.lifecycle.Observer

private class ZoomObserver(private val stateMachine: PhotoCaptureStateMachine) : Observer<ZoomState?> {
    override fun onChanged(zoomState: ZoomState?) {
        // A null zoom state changes nothing; with minimum 1.0 and maximum 1.0, isZoomSupported
        // becomes false.
        zoomState?.let {
            stateMachine.mutableState.value = stateMachine.mutableState.value.copy(
                zoomRatio = it.zoomRatio,
                minZoomRatio = it.minZoomRatio,
                maxZoomRatio = it.maxZoomRatio,
                isZoomSupported = it.maxZoomRatio > it.minZoomRatio
            )
        }
    }
}
