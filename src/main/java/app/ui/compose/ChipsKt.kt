/*
 * Provides generic chip-row composables. Chips casts a typed selection to an untyped
 * ChipSelectionState, publishes it through LocalChipsState, then runs the caller's chip content
 * inside a Row with a ChipScope as receiver. RadioChips adapts one nullable value to Chips by
 * turning it into a set of zero or one element, and maps set changes back to a single value. The
 * previews show sample rows of Pill and EditableChip.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norvezo.reader.R

import com.norvezo.reader.ui.compose.SelectionMode

@Composable
fun <T> Chips(
    selectionMode: SelectionMode,
    modifier: Modifier = Modifier,
    selected: Set<T> = emptySet(),
    onSelectionChanged: ((Set<T>) -> Unit)? = null,
    disabled: Boolean = false,
    content: @Composable ChipScope<T>.() -> Unit
) {
    // A new scope is built on every recomposition, since it is not remembered.
    val scope = ChipScope<T>()
    // The shared selection state is untyped, so the selection is handed over as Set<Any>
    @Suppress("UNCHECKED_CAST")
    val anySelected = selected as Set<Any>
    // Keyed on onSelectionChanged, so the wrapper keeps its identity until the callback changes;
    // with a null callback the wrapper does nothing.
    val localOnSelectionChanged = remember<(Set<Any>) -> Unit>(onSelectionChanged) {
        { sel ->
            @Suppress("UNCHECKED_CAST")
            onSelectionChanged?.invoke(sel as Set<T>)
        }
    }
    // Rebuilt on each recomposition, so it always carries the current mode and selection.
    val state = ChipSelectionState(selectionMode, anySelected, localOnSelectionChanged)
    // Chip content must run inside this provider to see the state.
    CompositionLocalProvider(LocalChipsState provides state) {
        Row(modifier) {
            scope.content()
        }
    }
}

@Preview
@Composable
fun Chips_Preview() {
    Row {
        Chips(
            SelectionMode.ZeroOrMore,
            selected = setOf(1, 2, 4)
        ) {
            Pill("1")
            Pill("2")
            Pill("4")
        }
    }
}

@Preview
@Composable
fun AnotherChips_Preview() {
    // Local state lets edits in the EditableChip show up in the preview.
    val selectedAccountAddress = remember { mutableStateOf("Mâcon") }
    Column {
        Row {
            Pill("All")
            Pill("Serial")
            Pill("Comment", icon = R.drawable.ic_launcher_foreground)
        }
        Row {
            EditableChip(
                "Account address",
                value = selectedAccountAddress.value,
                onValueChange = remember { { newValue: String -> selectedAccountAddress.value = newValue } }
            )
        }
    }
}

@Preview
@Composable
fun RadioChips_Preview() {
    Row {
        RadioChips(
            selected = 3,
            onSelectionChanged = remember { { _: Int? -> } }
        ) {
            Pill("1")
            Pill("2")
            Pill("3")
        }
    }
}

@Composable
fun <T> RadioChips(
    modifier: Modifier = Modifier,
    selected: T?,
    onSelectionChanged: (T?) -> Unit,
    content: @Composable ChipScope<T>.() -> Unit
) {
    val selectionMode = SelectionMode.ZeroOrOne
    // A null selection becomes an empty set, and selected = 3 becomes {3}.
    val set: Set<T> = if (selected == null) emptySet() else setOf(selected)
    // An empty set reports null; otherwise only the first element is reported, so {2} reports 2.
    val value = remember<(Set<T>) -> Unit>(onSelectionChanged) {
        { sel ->
            if (sel.isEmpty()) onSelectionChanged.invoke(null) else onSelectionChanged.invoke(sel.first())
        }
    }
    Chips(
        selectionMode,
        modifier,
        set,
        value,
        content = content
    )
}
