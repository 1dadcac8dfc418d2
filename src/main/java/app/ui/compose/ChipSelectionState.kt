/*
 * Keeps the chip selection in Compose state so readers recompose on change, turns each click into
 * a new set according to the selection mode, then reports that set through the callback.
 */
package app.ui.compose

import androidx.compose.runtime.mutableStateOf
import com.norvezo.reader.ui.compose.SelectionMode

class ChipSelectionState(
    val selectionMode: SelectionMode,
    selectedChips: Set<Any>,
    val onSelectionChanged: (Set<Any>) -> Unit,
) {
    private val selectedChipsState = mutableStateOf(selectedChips)
    var selectedChips: Set<Any>
        get() = selectedChipsState.value
        set(value) {
            selectedChipsState.value = value
        }

    fun onItemClicked(code: Any) {
        val newSelection = when (selectionMode) {
            // Toggles on a copy, leaving the set in state untouched; for example, {a, b} with b
            // clicked becomes {a}.
            SelectionMode.ZeroOrMore -> selectedChips.toMutableSet().apply {
                if (contains(code)) remove(code)
                else add(code)
            }

            // At most one chip is selected; clicking the selected chip clears it
            SelectionMode.ZeroOrOne -> {
                if (selectedChips.contains(code)) emptySet()
                else setOf(code)
            }

            // Clicking the already selected chip keeps it selected, so clicks never empty the set.
            SelectionMode.OneOnly -> setOf(code)
        }
        selectedChips = newSelection
        onSelectionChanged(newSelection)
    }
}
