/*
 * Renders one lazy-list row for the spy line at index, which must be within lines. The row is
 * highlighted when the line equals the shared selected state, and a click writes the line into
 * that state.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norvezo.common.reading.core.readerInterfaces.SpyLine

class SpyLineItemContent(
    val lines: List<SpyLine>,
    val selectedLineState: MutableState<SpyLine?>
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        val line = lines[index]
        val isSelected = line == selectedLineState.value
        MessageSpyLineEntry(
            spyLine = line,
            selected = isSelected,
            onClick = { selectedLineState.value = line })
    }
}
