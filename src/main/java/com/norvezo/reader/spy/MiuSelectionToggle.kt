/*
 * Used as a no-argument callback, toggles the shared selection: selects stats, or clears it to
 * null when stats is already selected.
 */
package com.norvezo.reader.spy

import androidx.compose.runtime.MutableState

class MiuSelectionToggle(
    private val state: MutableState<MiuStats?>,
    private val stats: MiuStats
) : () -> Unit {
    override fun invoke() {
        state.value = if (state.value == stats)
            null
        else stats
    }

}
