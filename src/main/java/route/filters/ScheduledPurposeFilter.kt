/*
 * Matches items that carry this scheduled route purpose id, labels the filter with the purpose
 * name, and saves it under a key built from the id.
 */
package route.filters

import app.db.dao.RouteItemEntity
import com.norvezo.common.filters.MeterFilter

class ScheduledPurposeFilter(val srpid: Int, val name: String) : MeterFilter(
    key = "scheduled-route-purpose-$srpid",
    displayName = name
) {
    override fun keyForSettings(): String = key

    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return routeItemEntity.srpid == srpid
    }
}
