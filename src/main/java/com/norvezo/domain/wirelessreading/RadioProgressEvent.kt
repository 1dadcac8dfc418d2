package com.norvezo.domain.wirelessreading

/**
 * Sealed, so a when over events must cover Progress, Starting, Cancelling and ClearingBackgroundProcesses.
 */
sealed interface RadioProgressEvent {
    data class Progress(val message: String) : RadioProgressEvent
    data object Starting : RadioProgressEvent
    data object Cancelling : RadioProgressEvent
    data object ClearingBackgroundProcesses : RadioProgressEvent
}
