/*
 * Groups chips so that those inside share one selection state, handed down through a composition
 * local rather than passed to each chip. Chips builds that state from a selection mode, the
 * current selection and a change callback, then runs the caller's content inside a scope typed by
 * T where the state is provided. RadioChips narrows this to at most one selected value, and the
 * previews render sample groups.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norvezo.reader.R

@Composable
fun <T> Chips(
    selectionMode: SelectionMode,
    modifier: Modifier = Modifier,
    selection: Set<T> = emptySet(),
    onSelectionChanged: ((Set<T>) -> Unit)? = null,
    enabled: Boolean = false,
    content: @Composable ChipsScope<T>.() -> Unit
) {
    // Content runs as an extension on this scope, so the chip builders it calls are typed by T.
    val scope = ChipsScope<T>()
    // The shared chips state works on untyped sets; the callback casts back to the caller's type
    @Suppress("UNCHECKED_CAST")
    val state = ChipsState(selectionMode, selection as Set<Any>) { onSelectionChanged?.invoke(it as Set<T>) }
    // Chips composed inside this block read the state from LocalChipsState; chips composed outside
    // it do not see it.
    CompositionLocalProvider(LocalChipsState provides state) {
        scope.content()
    }
}

@Preview
@Composable
fun AnotherChips_Preview() {
    // The text is remembered so the editable chip keeps its typed value across recompositions of
    // the preview.
    var address by remember { mutableStateOf("Mâcon") }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Pill(label = "All")
            Pill(label = "Serial")
            Pill(label = "Comment", icon = R.drawable.ic_comment)
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            EditableChip(label = "Account address", text = address, onChange = { address = it })
        }
    }
}

@Preview
@Composable
fun Chips_Preview() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Chips(SelectionMode.ZeroOrMore, selection = setOf(1, 2, 4)) {
            Pill(label = "one")
            Pill(label = "two")
            Pill(label = "three")
        }
    }
}

@Composable
fun <T> RadioChips(
    modifier: Modifier = Modifier,
    selected: T?,
    onSelectionChanged: (Set<T>) -> Unit,
    content: @Composable ChipsScope<T>.() -> Unit
) {
    // Delegates to Chips in ZeroOrOne mode, turning the single value into the set form Chips
    // expects.
    Chips(
        selectionMode = SelectionMode.ZeroOrOne,
        modifier = modifier,
        selection = if (selected == null) emptySet() else setOf(selected),
        onSelectionChanged = { onSelectionChanged(it) },
        content = content
    )
}

@Preview
@Composable
fun RadioChips_Preview() {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        RadioChips(selected = 3, onSelectionChanged = {}) {
            Pill(label = "one")
            Pill(label = "two")
            Pill(label = "three")
            Pill(label = "four")
        }
    }
}
