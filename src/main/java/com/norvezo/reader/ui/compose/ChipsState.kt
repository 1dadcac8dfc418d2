/*
 * Holds the chip selection in Compose state and works out the next selection on each click. Which
 * rule is used depends on selectionMode. Each new set is stored and then passed to
 * onSelectionChanged.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ChipsState(
    val selectionMode: SelectionMode,
    selectedChips: Set<Any>,
    val onSelectionChanged: (Set<Any>) -> Unit,
) {

    /**
     * Backed by mutableStateOf, so composables that read selectedChips recompose whenever the set
     * is replaced.
     */
    private val selectedChipsState: MutableState<Set<Any>> = mutableStateOf(selectedChips)

    var selectedChips: Set<Any>
        get() = selectedChipsState.value
        set(value) {
            selectedChipsState.value = value
        }

    /**
     * Starting from {a}: under ZeroOrMore, clicking b gives {a, b} and clicking a gives {}. Under
     * ZeroOrOne, clicking b gives {b} and clicking a gives {}. Under OneOnly, any click gives just
     * {code}, so the selected chip cannot be cleared.
     */
    fun onItemClicked(code: Any) {
        val newSelection = when (selectionMode) {
            SelectionMode.ZeroOrMore -> {
                selectedChips.toMutableSet().apply { if (contains(code)) remove(code) else add(code) }
            }

            SelectionMode.ZeroOrOne -> {
                if (selectedChips.contains(code)) emptySet() else setOf(code)
            }

            SelectionMode.OneOnly -> {
                setOf(code)
            }
        }
        selectedChips = newSelection
        onSelectionChanged.invoke(newSelection)
    }
}
