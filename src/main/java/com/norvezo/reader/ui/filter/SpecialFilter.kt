package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.MeterFlags

class SpecialFilter : MeterFilter("special", R.string.special, iconRcId = R.drawable.filter_yes_special) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        // Any one of the red, yellow or green special flags is enough; an item does not need all
        // three.
        return routeItemEntity.hasMeterFlag(MeterFlags.isSpecialRed)
                || routeItemEntity.hasMeterFlag(MeterFlags.isSpecialYellow)
                || routeItemEntity.hasMeterFlag(MeterFlags.isSpecialGreen)
    }
}
