/*
 * Filter with id "read" that matches a route item when its read flags include ReadFlags.hasIndex;
 * its label reuses the menu_item_read string.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class ReadIndexFilter : MeterFilter(
    id = "read",
    labelResId = R.string.menu_item_read,
    iconResId = R.drawable.menu_read
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.hasIndex)
    }
}
