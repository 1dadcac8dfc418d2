/*
 * Matches route items flagged isMeterReplacement, passing "replacement" and its string and icon
 * resources to MeterFilter.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.hasFlag

class ReplacementMetersFilter : MeterFilter("replacement", R.string.filter_replaced_meter, iconId = R.drawable.filter_yes_replacement_meter) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Tests the raw meterFlags value with the hasFlag extension, unlike the other meter-flag
        // filters here, which call hasMeterFlag.
        return routeItemEntity.meterFlags.hasFlag(MeterFlags.isMeterReplacement)
    }
}
