/*
 * Holds filter and sort settings as an immutable data class, so every change returns a copy.
 * withFilterTree swaps in a new filter tree while keeping only selections that still exist in it,
 * and deserialize rebuilds the value from JSON and falls back to defaults.
 */
package com.norvezo.common.config

import com.google.gson.Gson
import com.norvezo.common.filters.EmptyFilter
import com.norvezo.common.filters.FilterSet
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.model.RouteItemsSortOrder
import com.norvezo.common.model.SortDirection

data class MetersFiltersAndSortOrder(
    val initialized: Boolean = false,
    val filterSet: FilterSet = FilterSet(),
    val sortOrder: RouteItemsSortOrder = RouteItemsSortOrder.Sequence,
    val sortDirection: SortDirection = SortDirection.Ascending
) {

    /**
     * Clears the search text, but keeps the tree, selected filters and sort settings.
     */
    fun purgeAfterLogin(): MetersFiltersAndSortOrder =
        this.copy(
            filterSet = this.filterSet.copy(
                searchText = ""),
        )

    /**
     * Selected filters are matched by key against the new tree's non-null leafs and replaced by
     * those leaf objects, so keys missing from the new tree are dropped. Example: selected keys a
     * and b with new leafs a and c leaves only the new leaf a.
     */
    fun withFilterTree(expectedFiltersTree: MeterFilter): MetersFiltersAndSortOrder {
        val selectedFilterIds: Set<String> = filterSet.selectedFilters.mapNotNull { it?.key }.toSet()
        val newSelectedFilters: Set<MeterFilter> = expectedFiltersTree.leafs
            .filterNotNull()
            .filter { selectedFilterIds.contains(it.key) }
            .toSet()
        return copy(
            filterSet = filterSet.copy(
                filtersTree = expectedFiltersTree,
                selectedFilters = newSelectedFilters
            )
        )
    }

    companion object {

        /**
         * Null or unparsable JSON, whose exception runCatching swallows, gives the uninitialized
         * defaults. Gson can leave filtersTree null, so it is replaced by EmptyFilter.instance.
         */
        fun deserialize(gson: Gson, json: String?): MetersFiltersAndSortOrder {
            val deserializedMetersFiltersAndSortOrder =
                runCatching { gson.fromJson(json, MetersFiltersAndSortOrder::class.java) }.getOrNull()
            return deserializedMetersFiltersAndSortOrder?.copy(
                filterSet = deserializedMetersFiltersAndSortOrder.filterSet.copy(
                    filtersTree = deserializedMetersFiltersAndSortOrder.filterSet.filtersTree
                        ?: EmptyFilter.instance
                )
            ) ?: MetersFiltersAndSortOrder(false, FilterSet(), RouteItemsSortOrder.Sequence,
                SortDirection.Ascending)
        }

    }

}
