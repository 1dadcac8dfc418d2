package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.MeterFlags

/**
 * One meter flag covers both private and unknown locations, so this filter cannot tell them apart.
 */
class PrivateOrUnknowLocationFilter : MeterFilter("private-location", R.string.privateorunknown_location, iconRcId = R.drawable.filter_yes_private_location) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isPrivateOrUnknownLocation)
    }
}
