/*
 * Selects route items whose scheduled route purpose id equals srpid, titled with the purpose name
 * and keyed by that id.
 */
package com.norvezo.reader.ui.filter.route

import com.norvezo.common.filters.MeterFilter
import app.db.RouteItem

class ScheduledRoutePurposeFilter(
    val srpid: Int,
    val name: String
) : MeterFilter(
        key = "scheduled-route-purpose-$srpid",
    title = name
) {

    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.srpid == srpid
    }

    override fun keyForSettings(): String = super.key
}
