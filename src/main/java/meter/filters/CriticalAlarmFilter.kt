/*
 * Filter keyed "critical-alarm" that accepts a route item when its read flags include
 * ReadFlags.isCriticalAlarmed; it uses the alarm drawable as its icon.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import app.db.RouteItem

class CriticalAlarmFilter : MeterFilter(
    key = "critical-alarm",
    shortTextId = R.string.Critical_Alarm,
    iconId = R.drawable.alarm
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isCriticalAlarmed)
    }
}
