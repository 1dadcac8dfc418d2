/*
 * Builds chips that take their selection and click handling from the ChipsState provided through
 * LocalChipsState. Each chip reads the current state, checks whether its item is selected, and
 * sends clicks to onItemClicked on that state. The state then updates the selection and recomposes
 * the chips.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// This class requires ChipsState and must be used inside CompositionLocalProvider(LocalChipsState)
class ChipsScope {

    @Composable
    fun Chip(item: Any?, text: String, modifier: Modifier = Modifier, type: ChipType = ChipType.Pill, iconId: Int = 0, tintIcon: Boolean = false, startRounded: Boolean = true, endRounded: Boolean = true) {
        val state = LocalChipsState.current
        // The item must be non-null, because the cast to Any throws on null.
        val selected = state.selectedChips.contains(item as Any)
        // Keyed on state and item, so the same click lambda is kept across recompositions until
        // one of them changes.
        val onClick = remember(state, item) { { state.onItemClicked(item) } }
        Chip(text, selected, onClick, modifier, type, startRounded, endRounded, iconId, tintIcon, true)
    }

    @Composable
    fun TextChip(item: Any?, color: String = "", text: String, allowEdit: Boolean = true, useColoredText: Boolean = true) {
        val state = LocalChipsState.current
        val selected = state.selectedChips.contains(item as Any)
        val onClick = remember(state, item) { { state.onItemClicked(item) } }
        TextChip(text, color, selected, onClick, allowEdit, useColoredText)
    }

}
