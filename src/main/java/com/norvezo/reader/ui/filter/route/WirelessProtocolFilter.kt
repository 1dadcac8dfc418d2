package com.norvezo.reader.ui.filter.route

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.db.RouteItemEntity

/**
 * One filter covers every collection method sharing a protocol. An item matches if its collection
 * method is any of cmIds, so an empty set matches nothing.
 */
class WirelessProtocolFilter (
    val id: String,
    val cmIds: Set<Short>,
    @StringRes shortTextId: Int,
    @DrawableRes iconId: Int = 0
) : MeterFilter(
    key = "transponder-type-$id",
    titleId = shortTextId,
    iconId = iconId
) {

    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return this.cmIds.contains(routeItemEntity.collectionMethod)
    }

    override fun keyForSettings(): String = super.key

}
