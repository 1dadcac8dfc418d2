package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.RouteItemEntity
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.hasFlag

class ReplacementMetersFilter : MeterFilter("replacement", R.string.filter_replaced_meter, iconRcId = R.drawable.filter_yes_replacement_meter) {
    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        // Tests meterFlags directly with the hasFlag extension rather than through the entity's
        // hasMeterFlag helper.
        return routeItemEntity.meterFlags.hasFlag(MeterFlags.isMeterReplacement)
    }
}
