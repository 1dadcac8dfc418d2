/*
 * Keeps only route items carrying the read flag isHasHighRedFlow; MeterFilter receives "high-red",
 * the very-high-flow string and the high_cons_red drawable.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class RedHighFlowFilter : MeterFilter("high-red", R.string.filter_very_high_flow, iconId = R.drawable.high_cons_red) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isHasHighRedFlow)
    }
}
