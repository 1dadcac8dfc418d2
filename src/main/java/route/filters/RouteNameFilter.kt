/*
 * Matches items whose route-name index equals the id, labels the filter with the route name, and
 * saves it under a key built from the id.
 */
package route.filters

import app.db.dao.RouteItemEntity
import com.norvezo.common.filters.MeterFilter

class RouteNameFilter(val id: Short, val routeName: String) : MeterFilter(
    key = "route-name-filter-$id",
    displayName = routeName
) {
    override fun keyForSettings(): String = key

    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return routeItemEntity.routeNameIndex == id
    }
}
