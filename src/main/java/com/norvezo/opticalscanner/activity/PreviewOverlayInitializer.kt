package com.norvezo.opticalscanner.activity

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import androidx.camera.core.M0_2
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

internal class PreviewOverlayInitializer(
    private val scope: LifecycleCoroutineScope,
    private val scaleDetector: ScaleGestureDetector,
    private val gestureDetector: GestureDetector,
    private val shouldLaunchState: MutableState<Boolean>,
    private val overlayContent: suspend (M0_2, PreviewView) -> Unit,
    private val camera: M0_2,
    private val previewView: PreviewView
) : (Any?) -> Unit {
    /**
     * The touch listener is reinstalled on every call, but overlayContent is launched only while
     * shouldLaunchState is false.
     */
    override fun invoke(view: Any?): Unit {
        with(view as PreviewView) {
            setOnTouchListener(
                CombinedTouchListener(
                    scaleDetector = scaleDetector,
                    gestureDetector = gestureDetector
                )
            )
            // The flag is set before overlayContent is launched, so a call made while it is still
            // suspended does not launch it again.
            if (!shouldLaunchState.value) {
                shouldLaunchState.value = true
                scope.launch {
                    try {
                        overlayContent(camera, previewView)
                    } catch (e: Throwable) {
                        // If overlayContent throws, the flag is reset to false and the next call
                        // tries again.
                        shouldLaunchState.value = false
                        throw e
                    }
                }
            }
        }
    }
}
