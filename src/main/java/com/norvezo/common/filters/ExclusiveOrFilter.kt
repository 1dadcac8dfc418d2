/*
 * Combines child filters so that an item passes when at least one child matches, and rebuilds a
 * pruned copy of this branch that holds just the selected filters.
 */
package com.norvezo.common.filters

import app.db.RouteItem

class ExclusiveOrFilter(key: String, children: List<MeterFilter>) : MeterFilter(key, children = children) {
    override fun isLeaf(): Boolean {
        return false
    }

    /**
     * Returns true at the first child that matches. With no children it matches nothing.
     */
    override fun matches(routeItemEntity: RouteItem): Boolean {
        for (filter in children) {
            if (filter.matches(routeItemEntity)) return true
        }
        return false
    }

    override fun contains(filter: MeterFilter): Boolean = if (filter == this) {
        true
    } else {
        this.children.any { it.contains(filter) }
    }

    override fun copyWhenSelected(selectedSet: Set<MeterFilter>): MeterFilter? =
        if (selectedSet.contains(this)) { this } else {
            // Unselected children drop out. If one child survives it takes this node's place, and
            // if none survive the whole branch disappears.
            val children = this.children.mapNotNull { it.copyWhenSelected(selectedSet) }
            when {
                children.isEmpty() -> null
                children.size == 1 -> children[0] // optimization for when there is only one filter
                else -> ExclusiveOrFilter(key, children)
            }
        }
}
