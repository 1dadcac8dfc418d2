/*
 * Matches items whose meterFlags contain isNewMeter, tested with the hasFlag extension on the raw
 * flags rather than through hasMeterFlag.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.hasFlag

class NewMetersFilter : MeterFilter("new", R.string.new_meters, iconId = R.drawable.new_meter_miu) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.meterFlags.hasFlag(MeterFlags.isNewMeter)
    }
}
