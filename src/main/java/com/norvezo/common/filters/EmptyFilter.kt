/*
 * A single shared leaf filter, keyed "empty", that matches every item and is the default
 * filtersTree.
 */
package com.norvezo.common.filters

import app.db.RouteItem

class EmptyFilter private constructor() : MeterFilter("empty") {
    override fun matches(routeItemEntity: RouteItem): Boolean = true

    companion object {
        val instance = EmptyFilter()
    }
}
