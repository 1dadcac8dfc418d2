/*
 * Filter with id "unread" that matches a route item when isReadSkippedOrEncrypted returns false,
 * so the check is a negation.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import entities.RouteItem

class UnreadFilter : MeterFilter(
    id = "unread",
    labelResId = R.string.Unread,
    iconResId = R.drawable.unread
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return !routeItemEntity.isReadSkippedOrEncrypted()
    }
}
