package com.norvezo.reader.ui.filter.route

import androidx.annotation.StringRes
import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.db.RouteItemEntity

/**
 * Matches route items whose collection method equals cmId. The settings key embeds the id, e.g.
 * "collection-method-3".
 */
class CollectionMethodFilter (
    val cmId: Short,
    @StringRes shortTextId: Int
) : MeterFilter(
    key = "collection-method-${cmId}",
    titleId = shortTextId
) {

    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return routeItemEntity.collectionMethod == this.cmId
    }

    override fun keyForSettings(): String = super.key

}
