package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.MeterFlags

/**
 * Tests its own flag, not the absence of isPrivateOrUnknownLocation, so it is not that filter's
 * complement.
 */
class PublicLocationFilter : MeterFilter("public-location", R.string.public_location, iconRcId = R.drawable.filter_yes_public_location) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isPublicLocation)
    }
}
