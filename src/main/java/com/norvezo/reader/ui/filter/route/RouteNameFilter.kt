/*
 * Selects route items whose route name index equals id, and titles the filter with the route name.
 * Items with no index never match.
 */
package com.norvezo.reader.ui.filter.route

import com.norvezo.common.filters.MeterFilter
import app.db.RouteItem

class RouteNameFilter (
    val id: Short,
    val routeName: String
) : MeterFilter(
    key = "route-name-filter-${id}",
    title = routeName
) {

    override fun matches(routeItemEntity: RouteItem): Boolean {
        val currentRouteNameIndex = routeItemEntity.routeNameIndex;
        return currentRouteNameIndex != null && currentRouteNameIndex == this.id;
    }

    /**
     * Settings reuse the filter key.
     */
    override fun keyForSettings(): String = super.key
}
