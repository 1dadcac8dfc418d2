/*
 * Filter with id "wireless" that accepts route items whose meter flags include
 * MeterFlags.isWireless; EyeballFilter accepts exactly the items this one rejects.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class WirelessFilter : MeterFilter(
    id = "wireless",
    labelResId = R.string.Wireless,
    iconResId = R.drawable.wireless_meter
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isWireless)
    }
}
