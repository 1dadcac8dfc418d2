/*
 * Combines child filters so that an item passes only when every child matches, and rebuilds a
 * pruned copy of this branch that holds just the selected filters.
 */
package com.norvezo.common.filters

import androidx.annotation.StringRes
import app.db.RouteItem

class AndFilter(key: String, @StringRes shortTextId: Int = 0, children: List<MeterFilter>) : MeterFilter(key, shortTextId, children) {
    override fun isLeaf(): Boolean {
        return false
    }

    /**
     * Stops at the first child that fails. With no children the loop never runs, so every item
     * matches.
     */
    override fun matches(routeItemEntity: RouteItem): Boolean {
        for (filter in children) {
            if (!filter.matches(routeItemEntity)) return false
        }
        return true
    }

    override fun contains(filter: MeterFilter): Boolean = if (filter == this) {
        true
    } else {
        this.children.any { it.contains(filter) }
    }

    override fun copyWhenSelected(selectedSet: Set<MeterFilter>): MeterFilter? =
        if (selectedSet.contains(this)) { this } else {
            // Example: with children A, B and C and only B selected, the result is B itself. With
            // A and B selected, the result is a new AndFilter over [A, B].
            val children = this.children.mapNotNull { it.copyWhenSelected(selectedSet) }
            when {
                children.isEmpty() -> null
                children.size == 1 -> children[0] // optimization for when there is only one filter
                else -> AndFilter(key, shortTextId, children)
            }
        }
}
