/*
 * Selects route items whose collection method equals cmId; the settings key is the filter key
 * itself, "collection-method-<cmId>".
 */
package com.norvezo.reader.ui.filter.route

import androidx.annotation.StringRes
import com.norvezo.common.filters.MeterFilter
import app.db.RouteItem

class CollectionMethodFilter (
    val cmId: Short,
    @StringRes shortTextId: Int
) : MeterFilter(
    key = "collection-method-${cmId}",
    shortTextId = shortTextId
) {

    /**
     * This is an exact Short comparison, so each filter matches a single method id.
     */
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.collectionMethod == this.cmId
    }

    override fun keyForSettings(): String = super.key

}
