/*
 * Copies each reported camera zoom ratio into the shared photo capture state; a null zoom state is
 * ignored.
 */
package com.norvezo.opticalscanner

import androidx.camera.core.ZoomState
import androidx.lifecycle.Observer

internal class ZoomRatioObserver(
  private val stateMachine: PhotoCaptureStateMachine,
) : Observer<ZoomState?> {
  override fun onChanged(zoomState: ZoomState?) {
    zoomState?.let {
      stateMachine.stateFlow.value = stateMachine.stateFlow.value.copy(zoomRatio = it.zoomRatio)
    }
  }
}
