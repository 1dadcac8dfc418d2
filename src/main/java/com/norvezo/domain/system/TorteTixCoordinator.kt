package com.norvezo.domain.system

import com.norvezo.domain.wirelessreading.RadioError

import kotlinx.coroutines.flow.StateFlow

/**
 * Lets foreground work that needs the radio or the hardware (reads, configuration, hardware
 * changes, tools) hold off background reading. Every granted [beginOperation] is matched by one
 * [launchEndOperation]; background reading resumes when nothing is held any more.
 */
interface TorteTixCoordinator {

    /** The operations held now, one entry per granted begin. */
    val blockingOperations: StateFlow<List<BlockingOperationType>>

    /**
     * Stops background reading for [operation] and holds it. [onCoordinationWait] gets null when
     * the caller has to wait for active reading to stop, and the [RadioError] when the operation
     * is refused; then the result is false and nothing is held.
     */
    suspend fun beginOperation(
        operation: BlockingOperationType,
        onCoordinationWait: ((RadioError?) -> Unit)? = null
    ): Boolean

    /** Releases one hold of [operation]; returns at once, the release runs later. */
    fun launchEndOperation(operation: BlockingOperationType)

    /** True while any operation holds background reading off. */
    fun isHeld(): Boolean = blockingOperations.value.isNotEmpty()

    /**
     * Runs [block] while [operationType] is held and releases it afterwards, however the block
     * ends. Waits and refusals go to [onProgress]; a refused operation runs no block and
     * returns [onError] of the refusal.
     */
    suspend fun <T> runOperation(
        operationType: BlockingOperationType,
        onProgress: (RadioError?) -> Unit,
        onError: (RadioError) -> T,
        block: suspend () -> T
    ): T {
        var refusal: RadioError? = null
        val granted = beginOperation(operationType) { error ->
            if (error != null) refusal = error
            onProgress(error)
        }
        if (!granted) return onError(refusal!!)
        try {
            return block()
        } finally {
            launchEndOperation(operationType)
        }
    }
}
