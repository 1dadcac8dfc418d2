package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.flowlayout.FlowRow
import com.norvezo.reader.R

/**
 * Single-selection version of [Chips]: at most one chip is selected.
 *
 * @see Chips
 */
@Composable
fun <T> RadioChips(
    modifier: Modifier = Modifier,
    value: T,
    onSelectionChanged: (T) -> Unit,
    content: @Composable ChipsScope.() -> Unit
) {
    // An empty set is never forwarded, so onSelectionChanged only receives a chosen value, and
    // clearing the selection leaves the caller's value unchanged.
    val onSetChanged = remember(onSelectionChanged) {
        { set: Set<T> ->
            set.firstOrNull()?.let { onSelectionChanged?.invoke(it) }
            // The explicit Unit makes the lambda return Unit instead of the Unit? from the safe
            // call, so it matches the (Set<T>) -> Unit that Chips expects.
            Unit
        }
    }

    // A null value becomes an empty set, so no chip is shown as selected.
    Chips(
        selectionMode = SelectionMode.ZeroOrOne,
        modifier = modifier,
        set = value?.let { setOf(it) } ?: emptySet(),
        onSelectionChanged = onSetChanged,
        content = content
    )
}

/**
 * Displays Material Chip (a.k.a. pill)s, by default in a flow layout.
 *
 * This is stateless,so you need to pass it the chosen [set] and an
 * [onSelectionChanged] handler to apply changes to the selection of chips.
 *
 * @param T model type for the chips
 * @param modifier Optional Modifier for the containing [FlowRow].
 * @param set currently selected set of chips. Defaults to an empty set.
 * @param onSelectionChanged callback when a chip is selected or deselected.
 * It receives the complete adjusted list of selected elements. Pass null (the
 * default) to disable this.
 * @param compact true to place the chips directly, without a wrapping [FlowRow].
 * @param content defines chips using a [ChipsScope]
 *
 */
@Composable
fun <T> Chips(
    selectionMode: SelectionMode,
    modifier: Modifier = Modifier,
    set: Set<T> = emptySet(),
    onSelectionChanged: ((Set<T>) -> Unit)? = null,
    compact: Boolean = false,
    content: @Composable ChipsScope.() -> Unit
) {
    val scope = ChipsScope()

    // Recreate the callback only if [onSelectionChanged] changes
    val onChanged = remember(onSelectionChanged) {
        { set: Set<Any> ->
            @Suppress("UNCHECKED_CAST")
            onSelectionChanged?.invoke(set as Set<T>)
            Unit
        }
    }

    // The set is cast to Set<Any> so that LocalChipsState can hold one untyped state for any T. It
    // is rebuilt on each composition, so chips always read the current set.
    val state = ChipsState(selectionMode, set as Set<Any>, onChanged)
    CompositionLocalProvider(LocalChipsState provides state) {
        // The modifier is only applied to the FlowRow, so it has no effect when compact is true.
        if (compact) {
            scope.content()
        } else {
            FlowRow(modifier) {
                scope.content()
            }
        }
    }
}

@Preview
@Composable
fun Chips_Preview() {
    Row() {
        Chips(selectionMode = SelectionMode.ZeroOrMore, set = setOf(1, 2, 4)) {
            Chip(1, "1")
            Chip(2, "2")
            Chip(3, "3")
            Chip(4, "4")
            Chip(5, "5")
        }
    }
}

@Preview
@Composable
fun RadioChips_Preview() {
    Row() {
        RadioChips(value = 3, onSelectionChanged = { }) {
            Chip(1, "1")
            Chip(2, "2")
            Chip(3, "3")
            Chip(4, "4")
            Chip(5, "5")
        }
    }
}

@Preview
@Composable
fun AnotherChips_Preview() {
    var text by remember { mutableStateOf("M\u00e2con") }

    Column {
        // Snap a few Chips side-by-side
        Row {
            Pill(text = "All")
            Pill(text = "Serial")
            Pill(text = "Comment", iconRes = R.drawable.tem_comment, showIcon = true)
        }

        Row {
            EditableChip("Account address", value = text, onValueChanged = { text = it })
        }
    }
}
