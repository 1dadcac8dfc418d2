/*
 * Selects route items whose collection method is any of the ids in cmIds, so one filter covers a
 * whole group of methods. An empty set matches nothing.
 */
package com.norvezo.reader.ui.filter.route

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norvezo.common.filters.MeterFilter
import app.db.RouteItem

class WirelessProtocolFilter (
    val id: String,
    val cmIds: Set<Short>,
    @StringRes shortTextId: Int,
    @DrawableRes iconId: Int = 0
) : MeterFilter(
    key = "transponder-type-$id",
    shortTextId = shortTextId,
    iconId = iconId
) {

    override fun matches(routeItemEntity: RouteItem): Boolean {
        return this.cmIds.contains(routeItemEntity.collectionMethod)
    }

    override fun keyForSettings(): String = super.key

}
