/*
 * Filter with id "safeguard-notice" that accepts route items carrying
 * MeterFlags.isSafeguardNotification, labelled with the Notification_card_present string and the
 * meter_card icon.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class SafeguardNoticeFilter : MeterFilter(
    id = "safeguard-notice",
    labelResId = R.string.Notification_card_present,
    iconResId = R.drawable.meter_card
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isSafeguardNotification)
    }
}
