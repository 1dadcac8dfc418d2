/*
 * Matches items flagged isAlarmed that carry none of the four specific alarm flags, so it and
 * NoAlarmsFilter differ only in the isAlarmed test.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class OtherAlarmsFilter : MeterFilter("other-alarm", R.string.other_alarms, iconId = R.drawable.alarm) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // An item with both isAlarmed and isHasLeak set fails here.
        return routeItemEntity.hasReadFlag(ReadFlags.isAlarmed) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isCriticalAlarmed) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isTamper) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isHasLeak) &&
                !routeItemEntity.hasReadFlag(ReadFlags.detectionalarm)
    }
}
