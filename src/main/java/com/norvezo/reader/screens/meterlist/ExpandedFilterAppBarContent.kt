/*
 * Composable content that switches the local filtered-meters state to expanded filter mode,
 * keeping its current filter set, then draws the scope's app bar.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.Composable
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode.FilterExpanded
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

object ExpandedFilterAppBarContent : @Composable (FilteredMetersScaffoldScope) -> Unit {
    @Composable
    override fun invoke(scope: FilteredMetersScaffoldScope) {
        LocalFilteredMetersState.current.filterMode = FilterExpanded
        scope.AppBar()
    }
}
