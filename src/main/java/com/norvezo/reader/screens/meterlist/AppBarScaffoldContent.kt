/*
 * Composable content that draws only the scope's app bar, leaving the filtered-meters state
 * untouched.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.Composable
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

object AppBarScaffoldContent : @Composable (FilteredMetersScaffoldScope) -> Unit {
    @Composable
    override fun invoke(scope: FilteredMetersScaffoldScope) {
        scope.AppBar()
    }
}
