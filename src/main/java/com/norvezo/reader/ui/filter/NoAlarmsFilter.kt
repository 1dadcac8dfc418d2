/*
 * Matches items carrying none of five alarm read flags. An item with any one of them fails, for
 * example isTamper alone, while an item with none passes regardless of its other flags.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class NoAlarmsFilter : MeterFilter("no-alarm", R.string.no_alarm, iconId = R.drawable.read_read) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return !routeItemEntity.hasReadFlag(ReadFlags.isAlarmed) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isCriticalAlarmed) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isTamper) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isHasLeak) &&
                !routeItemEntity.hasReadFlag(ReadFlags.detectionalarm)
    }
}
