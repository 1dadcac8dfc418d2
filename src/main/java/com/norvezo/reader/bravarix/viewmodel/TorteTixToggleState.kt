/*
 * Derives a toggle's checked, enabled and transitioning flags from a TorteTixState and the running
 * blocking operations. fromState checks the blocking list first, so any blocking operation
 * overrides the status table. Otherwise the status alone picks one of three flag combinations.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.system.TorteTixState
import com.norvezo.domain.system.TorteTixStatus
import com.norvezo.domain.system.BlockingOperationType

data class TorteTixToggleState(
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val isTransitioning: Boolean
) {
    companion object {
        /**
         * Gives the same flags as fromState returns for Paused with no blocking operations.
         */
        val IDLE = TorteTixToggleState(isChecked = false, isEnabled = true, isTransitioning = false)

        fun fromState(
            torteTixState: TorteTixState,
            blockingOperations: List<BlockingOperationType>
        ): TorteTixToggleState {
            // While blocking operations run the toggle is disabled; it shows a transition unless reading is stopped
            if (blockingOperations.isNotEmpty()) {
                // Example: status Resumed with one blocking operation gives unchecked, disabled
                // and transitioning, while Paused or Suspended gives unchecked, disabled and not
                // transitioning.
                return TorteTixToggleState(
                    isChecked = false,
                    isEnabled = false,
                    isTransitioning = torteTixState.status != TorteTixStatus.Paused &&
                        torteTixState.status != TorteTixStatus.Suspended
                )
            }
            return when (torteTixState.status) {
                TorteTixStatus.Paused -> {
                    TorteTixToggleState(isChecked = false, isEnabled = true, isTransitioning = false)
                }
                TorteTixStatus.Pausing -> {
                    TorteTixToggleState(isChecked = true, isEnabled = false, isTransitioning = true)
                }
                TorteTixStatus.Resuming -> {
                    TorteTixToggleState(isChecked = true, isEnabled = false, isTransitioning = true)
                }
                TorteTixStatus.Resumed -> {
                    TorteTixToggleState(isChecked = true, isEnabled = true, isTransitioning = false)
                }
                TorteTixStatus.Suspended -> {
                    // Suspended matches Pausing and Resuming here, and only Paused and Resumed
                    // leave the toggle enabled.
                    TorteTixToggleState(isChecked = true, isEnabled = false, isTransitioning = true)
                }
            }
        }
    }
}
