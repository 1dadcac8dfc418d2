/*
 * Used as a no-argument callback, toggles the shared SpyLine selection by equality; for example,
 * starting from null, two calls first select line and then deselect it.
 */
package com.norvezo.reader.spy

import androidx.compose.runtime.MutableState
import com.norvezo.common.reading.core.readerInterfaces.SpyLine

class SpyLineSelectionToggle(
    private val state: MutableState<SpyLine?>,
    private val line: SpyLine
) : () -> Unit {
    override fun invoke() {
        state.value = if (state.value == line)
            null
        else line
    }
}
