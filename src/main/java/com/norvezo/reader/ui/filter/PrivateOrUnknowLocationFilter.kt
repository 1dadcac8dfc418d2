/*
 * Passes "private-location" and its string and icon resources to MeterFilter; a route item matches
 * only when the meter flag isPrivateOrUnknownLocation is set.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

class PrivateOrUnknowLocationFilter : MeterFilter("private-location", R.string.privateorunknown_location, iconId = R.drawable.filter_yes_private_location) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isPrivateOrUnknownLocation)
    }
}
