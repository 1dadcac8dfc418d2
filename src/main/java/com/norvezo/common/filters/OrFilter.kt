/*
 * Combines child filters so that an item matches when any child matches. Selection pruning keeps
 * only the selected branches, and keeps the whole node if the node itself is selected.
 */
package com.norvezo.common.filters

import app.db.RouteItem

class OrFilter(key: String,
               shortTextId: Int = 0,
               children: List<MeterFilter>
) : MeterFilter(key, shortTextId, children) {
    override fun copyWhenSelected(selectedSet: Set<MeterFilter>): MeterFilter? {
        return if (selectedSet.contains(this)) this
        else {
            val shakedChildren = children.mapNotNull { childTree ->
                childTree.copyWhenSelected(selectedSet)
            }
            // Pruning collapses the node: with no surviving child it is dropped, with one the
            // child replaces it, and with two or more a new OrFilter keeps the same key and text
            // id.
            when (shakedChildren.size) {
                0 -> null
                1 -> shakedChildren[0]
                else -> OrFilter(key, shortTextId, shakedChildren)
            }
        }
    }

    override fun isLeaf(): Boolean = false

    override fun contains(filter: MeterFilter) =
        filter == this || children.any { it.contains(filter) }

    override fun matches(routeItemEntity: RouteItem) =
        children.any { it.matches(routeItemEntity) }
}
