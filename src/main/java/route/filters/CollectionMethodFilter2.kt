/*
 * Filters route items by exactly one collection method, and builds its settings key from that
 * method's id, so each method is stored separately.
 */
package route.filters

import app.db.dao.RouteItemEntity
import com.norvezo.common.filters.MeterFilter

class CollectionMethodFilter2(
    val cmId: Short, nameResourceId: Int
) : MeterFilter(
    key = "collection-method-$cmId", nameResourceId = nameResourceId
) {
    override fun keyForSettings(): String = key

    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return routeItemEntity.collectionMethod == cmId
    }
}
