/*
 * Holds the filter tree pruned to the selected filters, using EmptyFilter when nothing in the tree
 * is selected.
 */
package com.norvezo.common.filters

class ShakedFilterSet(val filterSet: FilterSet) {
    val shakedFiltersTree: MeterFilter =
        filterSet.filtersTree.copyWhenSelected(filterSet.selectedFilters) ?: EmptyFilter.instance

    fun isEmpty(): Boolean = shakedFiltersTree is EmptyFilter

    companion object {
        val empty = ShakedFilterSet(FilterSet())
    }
}
