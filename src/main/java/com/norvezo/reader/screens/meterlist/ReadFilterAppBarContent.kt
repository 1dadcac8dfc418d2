/*
 * Composable content that replaces the local filter set with one holding only the read filter,
 * leaving filter mode unchanged, then draws the scope's app bar.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.Composable
import com.norvezo.common.filters.FilterSet
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.reader.ui.filter.Filters

object ReadFilterAppBarContent : @Composable (FilteredMetersScaffoldScope) -> Unit {

    @Composable
    override fun invoke(scope: FilteredMetersScaffoldScope) {
        LocalFilteredMetersState.current.filterSet = FilterSet(selectedFilters = setOf(Filters.readFilter))
        scope.AppBar()
    }
}
