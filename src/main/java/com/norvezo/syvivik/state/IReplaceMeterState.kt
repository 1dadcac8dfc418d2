package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Exposes the pending meter replacement as Compose state.
 */
interface IReplaceMeterState {
    /**
     * Must be called from a composable. It recomposes whenever the pending-replacement flag
     * changes.
     */
    @Composable
    fun collectPendingReplacementAsState(): State<Boolean>
}
