/*
 * Builds the top bar's overflow menu: an icon button opens a dropdown whose open flag lives in
 * caller-supplied MutableState, and the dropdown lists the shared meter-reading menu items.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.norvezo.syvivik.composable.MeterReadingScreenMenuItems
import com.norvezo.ui.theme.semantics.debugSemantics

// ── Top-bar menu items ────────────────────────────────────────────────────────

@Composable
private fun RowScope.SingleSyviVikMenuActions(
    viewModelStoreOwner: ViewModelStoreOwner,
    expandedState: MutableState<Boolean>
) {

    // ── Overflow dropdown ─────────────────────────────────────────────
    IconButton(
        onClick = { expandedState.value = true },
        modifier = Modifier.debugSemantics { role = Role.Button }
    ) {
        // No content description is set here, so the icon carries no spoken label of its own.
        Icon(Icons.Filled.MoreVert, contentDescription = null)
    }
    // Visibility follows expandedState on every recomposition; tapping outside or dismissing the
    // menu writes false back to that same state.
    DropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false },
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primary)
            .widthIn(min = 200.dp)
    ) {
        // The item list resolves its view models from the supplied store owner; the trailing
        // callback closes the menu whenever the list invokes it.
        MeterReadingScreenMenuItems.DefaultMenuItems(viewModelStoreOwner) {
            expandedState.value = false
        }
    }
}
