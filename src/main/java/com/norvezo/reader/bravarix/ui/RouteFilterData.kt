/*
 * Bundles the route list's filter, search and sort selections into one value. Equal fields make
 * instances equal. The persistent sets let copy() swap a single selection without changing the old
 * state.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.reader.bravarix.api.FilterItemType
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentSet

data class RouteFilterData (
    val selectedFixedFilters: ImmutableSet<FilterItemType>,
    val selectedSrpids: PersistentSet<Int>,
    val selectedWirelessProtocols: PersistentSet<String>,
    val selectedRouteNames: PersistentSet<String>,
    val selectedSearchTerms: ImmutableSet<String>,
    val dueDate: Long?,
    val textSearchItem: TextSearchItem,
    val sortByItem: SortByItem,
    val hasGeoSequence: Boolean
)
