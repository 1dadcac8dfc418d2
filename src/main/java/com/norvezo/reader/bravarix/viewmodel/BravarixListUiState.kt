/*
 * Holds one snapshot of the route list screen: the meter ids to show, the route's meter total,
 * permission flags that default to true, and the filter options offered.
 */
package com.norvezo.reader.bravarix.viewmodel

import androidx.compose.runtime.Stable
import com.norvezo.domain.ImmutableIntArray
import filters.FilterOptions

/**
 * Compose may skip recomposition when an equal instance arrives.
 */
@Stable
internal class BravarixListUiState(
    val midsArray: ImmutableIntArray,
    val totalMetersInRoute : Int,
    val canResequence: Boolean = true,
    val canCreateMeters: Boolean = true,
    val canAdhocRead: Boolean = true,
    val availableScheduledPurposeFilters: FilterOptions,
    val availableWirelessProtocols: FilterOptions,
    val availableRouteNames: FilterOptions,
    val filterDisplayOrder: Map<Int, String>,
    val availableSearchTerms: FilterOptions,
)
