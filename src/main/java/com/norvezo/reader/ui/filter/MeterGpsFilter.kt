/*
 * Matches route items whose hasGps is true and forms one half of the private GPS pair in Filters.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem

class MeterGpsFilter : MeterFilter("meters-with-gps", R.string.gps_yes_filter, iconId = R.drawable.filter_yes_proximity) {
    override fun matches(routeItemEntity: RouteItem) = routeItemEntity.hasGps
}
