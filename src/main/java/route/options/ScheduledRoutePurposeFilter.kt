/*
 * Matches items whose srpid equals this purpose's id; the key embeds that id and the purpose name
 * serves as the title.
 */
package route.options

import app.db.RouteItem
import com.norvezo.common.filters.MeterFilter

class ScheduledRoutePurposeFilter(
    val srpid: Int,
    val name: String,
): MeterFilter(
    key = "scheduled-route-purpose-$srpid",
    title = name
) {

    override fun keyForSettings(): String = key

    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.srpid == srpid
    }
}
