/*
 * Composable content that presets the local filtered-meters state to the read filter alone in
 * expanded filter mode, then draws the scope's app bar.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.Composable
import com.norvezo.common.filters.FilterSet
import com.norvezo.reader.screens.meterlist.FilteredMetersState.FilterMode
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.reader.ui.filter.Filters

object ReadFilterExpandedAppBarContent : @Composable (FilteredMetersScaffoldScope) -> Unit {

    @Composable
    override fun invoke(scope: FilteredMetersScaffoldScope) {
        // The state is fetched once and both fields are set before AppBar() runs.
        val state = LocalFilteredMetersState.current
        state.filterSet = FilterSet(selectedFilters = setOf(Filters.readFilter))
        state.filterMode = FilterMode.FilterExpanded

        scope.AppBar()
    }
}
