package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

/**
 * Pairs with ExternalMeterFilter in the internal-or-not exclusive group of accountPrivoMex.
 */
class InternalMeterFilter : MeterFilter("internal", R.string.internal, iconId = R.drawable.filter_yes_private_location) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isInternal)
    }
}
