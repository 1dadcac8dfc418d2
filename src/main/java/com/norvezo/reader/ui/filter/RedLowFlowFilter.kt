/*
 * Keeps only route items carrying the read flag isHasLowRedFlow; MeterFilter receives "low-red",
 * the very-low-flow string and the low_cons_red drawable.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class RedLowFlowFilter : MeterFilter("low-red", R.string.filter_very_low_flow, iconId = R.drawable.low_cons_red) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isHasLowRedFlow)
    }
}
