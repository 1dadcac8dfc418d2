package com.norvezo.domain.system

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view; TorteTixController adds resume and pause to it.
 */
interface TorteTixStateStore {
    val state: StateFlow<TorteTixState>
    val availableModes: Set<TorteTixMode>
    /** Starts observing state. Close the returned handle to stop observing. */
    fun observeState(): AutoCloseable
}
