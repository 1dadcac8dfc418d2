/*
 * Renders the developer options screen body as a lazily composed, fixed two-column grid with 12dp
 * gaps and a 16dp inner margin, inside the caller's scaffold padding.
 */
package com.norvezo.reader.screens.devoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Two-column grid of dev option cards, inset by the given padding
@Composable
fun DevOptionsScreenContent(paddingValues: PaddingValues, options: List<DevOptionGridItem>) {
    // Padding comes before background, so the inset from paddingValues stays unpainted and only
    // the inner area gets the theme colour.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(MaterialTheme.colorScheme.background),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // One card per entry in list order; an empty list gives an empty grid.
        items(options) { option ->
            DevOptionCard(option)
        }
    }
}
