/*
 * Matches items carrying none of the four red or amber, high or low flow flags, and acts as the
 * middle entry of Filters.flowFilters.
 */
package com.norvezo.reader.ui.filter

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem
import com.norvezo.reader.db.model.ReadFlags

class NormalFlowFilter : MeterFilter(
    "normal-flow",
    R.string.filter_normal_flow,
    iconId = R.drawable.filter_yes_read
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Negating the OR means one set flag, such as isHasLowAmberFlow alone, is enough to
        // exclude the item.
        return !(
                routeItemEntity.hasReadFlag(ReadFlags.isHasHighRedFlow) ||
                routeItemEntity.hasReadFlag(ReadFlags.isHasHighAmberFlow) ||
                routeItemEntity.hasReadFlag(ReadFlags.isHasLowRedFlow) ||
                routeItemEntity.hasReadFlag(ReadFlags.isHasLowAmberFlow)
                )
    }
}
