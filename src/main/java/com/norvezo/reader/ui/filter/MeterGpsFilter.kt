package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity

class MeterGpsFilter : MeterFilter("meters-with-gps", R.string.gps_yes_filter, iconResId = R.drawable.filter_yes_proximity) {
    /**
     * This is the exact complement of MeterNoGpsFilter, so every meter matches exactly one.
     */
    override fun matches(routeItemEntity: RouteItemEntity) = routeItemEntity.hasGps
}
