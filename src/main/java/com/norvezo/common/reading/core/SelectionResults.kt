/*
 * Holds the meters one filter selected, along with its tag and priority. Results are ordered so
 * that the one with the most meters compares greatest.
 */
package com.norvezo.common.reading.core

import app.db.RouteItem

class SelectionResults(
    val tag: Int,
    val priority: Int,
    val meters: List<RouteItem>
) : Comparable<SelectionResults> {
    constructor(filter: SelectMeterFilter, meters: List<RouteItem>) : this(
        filter.tag,
        filter.priority,
        meters
    )

    override fun compareTo(another: SelectionResults): Int {
        var compare = meters.size.compareTo(another.meters.size)
        if (compare == 0) {
            // The comparison is reversed: with equal sizes, priority 1 compares greater than
            // priority 2, so the lower number ranks higher.
            compare = another.priority.compareTo(priority)
            if (compare == 0) {
                /* ties fall back to the identity hash, so distinct results rarely compare equal */
                compare = hashCode().compareTo(another.hashCode())
            }
        }
        return compare
    }

    val empty: Boolean
        get() = meters.isEmpty()

    companion object {
        // A shared result with no meters and a tag and priority of 0.
        val EMPTY = SelectionResults(0, 0, emptyList<RouteItem>())
    }
}
