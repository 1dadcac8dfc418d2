/*
 * Returns a lambda that applies the scaffold's padding first and then fixed 16dp horizontal and
 * 12dp vertical insets, so the list clears the app bars before its own margins.
 */
package com.norvezo.reader.tortetix.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Scaffold content of the status screen: a list holding the transponder statuses.
 */
internal fun torteTixStatusScreenContent(
    state: TorteTixStatusUiState,
    onClick: (TorteTixTransponderStatusRow) -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The whole route is a single item, so the list composes it as one unit rather than row by
        // row.
        item {
            // The caller's click handler is passed through unchanged, so a tapped row reaches it
            // directly.
            TorteTixStatusRoute(state.transponders, onClick)
        }
    }
}
