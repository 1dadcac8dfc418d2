/*
 * Hides the focus ring and unlocks focus, copying every other capture state field unchanged.
 */
package com.norvezo.opticalscanner

internal class ResetStateRunnable(
  private val stateMachine: PhotoCaptureStateMachine
) : Runnable {
  override fun run() {
    stateMachine.stateFlow.value = stateMachine.stateFlow.value.copy(
      focusRingPosition = null,
      isFocusLocked = false
    )
  }
}
