package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.MeterFlags

/**
 * Pairs with DomesticFilter in the domestic-or-not exclusive group of accountPrivoMex.
 */
class NonDomesticFilter : MeterFilter("non-domestic", R.string.non_domestic_meters, iconId = R.drawable.filter_yes_nondomestic) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isNonDomestic)
    }
}
