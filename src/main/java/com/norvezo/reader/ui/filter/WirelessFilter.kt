/*
 * Accepts route items whose meter flags include isWireless, passing "wireless" and its string and
 * filter_yes_new_meter icon resources to MeterFilter.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

class WirelessFilter : MeterFilter("wireless", R.string.wireless_meter, iconId = R.drawable.filter_yes_new_meter) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isWireless)
    }
}
