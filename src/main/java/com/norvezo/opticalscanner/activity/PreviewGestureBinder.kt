/*
 * Receives a PreviewView and routes its touches through a ScaleAndTapTouchListener built from the
 * stored pinch and tap detectors. Because the listener is set on every invocation, it replaces any
 * earlier one. While started is false, it also launches a coroutine in lifecycleScope that
 * receives launchAction, cameraControl, the stored previewView and started. started.value is read
 * only at call time, so each call made while it is still false starts its own coroutine.
 */
package com.norvezo.opticalscanner.activity

import android.view.GestureDetector
import android.view.ScaleGestureDetector
import androidx.camera.core.M0_2
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreviewGestureBinder(
  val lifecycleScope: LifecycleCoroutineScope,
  val scaleDetector: ScaleGestureDetector,
  val tapDetector: GestureDetector,
  val started: MutableState<Boolean>,
  val launchAction: (Any?, Any?, Any?) -> Any?,
  val cameraControl: M0_2,
  val previewView: PreviewView,
) : (Any?) -> Any? {
  // Installs the combined touch listener on the preview and, while not started, launches the overlay coroutine
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    val view = value as PreviewView
    view.setOnTouchListener(
      ScaleAndTapTouchListener(
        scaleDetector,
        tapDetector,
      ),
    )
    if (!started.value) {
      lifecycleScope.launch(
        block = `CameraPreviewOverlayKt$CameraPreviewOverlay$3$2$1$2`(
          launchAction,
          cameraControl,
          previewView,
          started,
          null,
        ) as suspend CoroutineScope.() -> Unit,
      )
    }
    return Unit
  }
}
