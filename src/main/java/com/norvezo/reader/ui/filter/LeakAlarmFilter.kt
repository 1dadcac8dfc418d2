/*
 * Matches route items whose read flags include isHasLeak; it is one of the six entries in
 * Filters.alarmFilters.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class LeakAlarmFilter : MeterFilter("leak", R.string.leak, iconId = R.drawable.high_cons_amber) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isHasLeak)
    }
}
