/*
 * Matches a route item when any one of the meter flags isSpecialRed, isSpecialYellow or
 * isSpecialGreen is set; an item with none of them is rejected.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

class SpecialFilter : MeterFilter("special", R.string.special, iconId = R.drawable.filter_yes_special) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isSpecialRed)
                || routeItemEntity.hasMeterFlag(MeterFlags.isSpecialYellow)
                || routeItemEntity.hasMeterFlag(MeterFlags.isSpecialGreen)
    }
}
