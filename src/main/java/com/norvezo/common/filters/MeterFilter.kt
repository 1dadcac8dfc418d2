/*
 * Base node of a filter tree: leaves test a RouteItem, and composite subclasses combine their
 * children. Constructing a node sets each child's parent and registers the node in a global key
 * map, which deserialization reads to return the same instances.
 */
package com.norvezo.common.filters

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.db.RouteItem

abstract class MeterFilter(
    val key: String,
    @StringRes val shortTextId: Int = 0,
    val children: List<MeterFilter> = listOf(),
    val tintIcon: Boolean = false,
    @DrawableRes val iconId: Int = 0,
    val title: String = ""
) {
    abstract fun matches(routeItemEntity: RouteItem): Boolean

    var parent: MeterFilter? = null

    // Key under which this filter is registered and serialized.
    open fun keyForSettings(): String {
        return key
    }

    open fun isLeaf(): Boolean {
        return true
    }

    /**
     * MeterFilter does not override equals, so unless a subclass does, this is an identity check.
     */
    open fun contains(filter: MeterFilter) = filter == this

    // Creates a FilterTree tree showing only the selected filters.
    open fun copyWhenSelected(selectedSet: Set<MeterFilter>): MeterFilter? =
        if (selectedSet.contains(this)) {
            this
        } else {
            null
        }

    init {
        // A later filter with the same key replaces the earlier map entry, and a child shared by
        // several parents keeps the last one as its parent.
        privoMexByClassName[keyForSettings()] = this
        for (child in children) {
            child.parent = this
        }
    }

    val leafs: Set<MeterFilter>
        get() {
            val set = mutableSetOf<MeterFilter>()
            // Composite nodes are walked but not added, and a leaf reached through two branches is
            // stored once.
            getLeavesRecursively(set, this)
            return set.toSet()
        }

    override fun toString(): String {
        // Example: key "and" with three children prints "and[3]", while a node with one child or
        // none prints the bare key.
        return if (children.size > 1) {
            "$key[${children.size}]"
        } else {
            key
        }
    }

    companion object {
        // Every created filter by its settings key, used to restore filters on deserialization.
        val privoMexByClassName: MutableMap<String, MeterFilter> = mutableMapOf()

        private fun getLeavesRecursively(set: MutableSet<MeterFilter>, filter: MeterFilter) {
            if (filter.isLeaf()) {
                set.add(filter)
            } else {
                for (child in filter.children) {
                    getLeavesRecursively(
                        set,
                        child
                    )
                }
            }
        }
    }
}
