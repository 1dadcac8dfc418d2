/*
 * A Runnable that clears the focus ring position and unlocks focus, keeping every other state
 * field.
 */
package com.norvezo.opticalscanner

private class StateResetTask(private val stateMachine: PhotoCaptureStateMachine) : Runnable {
    override fun run() {
        stateMachine.mutableState.value = stateMachine.mutableState.value.copy(
            focusRingPosition = null,
            isFocusLocked = false
        )
    }
}
