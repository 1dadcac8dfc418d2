/*
 * Accepts route items whose read flags include isTamper, built with "tamper" plus its string and
 * read_alarm icon resources.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class TamperAlarmFilter : MeterFilter("tamper", R.string.tamper, iconId = R.drawable.read_alarm) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isTamper)
    }
}
