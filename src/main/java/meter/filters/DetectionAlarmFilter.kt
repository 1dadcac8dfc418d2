/*
 * Filter keyed "detectionalarm" that accepts route items whose read flags include
 * ReadFlags.detectionalarm.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import app.db.RouteItem

/**
 * Among these filters it is the only one that passes tintIcon = true to the MeterFilter
 * constructor.
 */
class DetectionAlarmFilter : MeterFilter(
    key = "detectionalarm",
    shortTextId = R.string.detectionalarm,
    tintIcon = true,
    iconId = R.drawable.detectionalarm
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.detectionalarm)
    }
}
