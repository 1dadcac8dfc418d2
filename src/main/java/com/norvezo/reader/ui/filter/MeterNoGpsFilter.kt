/*
 * Matches route items whose hasGps is false, so exactly one of this and MeterGpsFilter matches any
 * item.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem

class MeterNoGpsFilter : MeterFilter("meters-with-no-gps", R.string.gps_no_filter, iconId = R.drawable.filter_no_proximity) {
    override fun matches(routeItemEntity: RouteItem) = !routeItemEntity.hasGps
}
