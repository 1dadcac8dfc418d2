/*
 * Matches items whose routeNameIndex equals id, and an item with no index never matches; the route
 * name serves as the title.
 */
package route.options

import app.db.RouteItem
import com.norvezo.common.filters.MeterFilter

class RouteNameFilter(
    val id: Short,
    val routeName: String
): MeterFilter(
    key = "route-name-filter-$id",
    title = routeName
) {

    override fun keyForSettings(): String = key

    override fun matches(routeItemEntity: RouteItem): Boolean =
        routeItemEntity.routeNameIndex?.let { id == it } ?: false
}
