/*
 * Selects route items whose meter flag isPublicLocation is set, built on MeterFilter with
 * "public-location" and its string and drawable resources.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

class PublicLocationFilter : MeterFilter("public-location", R.string.public_location, iconId = R.drawable.filter_yes_public_location) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isPublicLocation)
    }
}
