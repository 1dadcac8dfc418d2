package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class CriticalAlarmFilter : MeterFilter(
    id = "critical-alarm",
    labelResId = R.string.Critical_Alarm,
    iconResId = R.drawable.alarm
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Tests only the critical alarm read flag, separate from the detection alarm flag.
        return routeItemEntity.hasReadFlag(ReadFlags.isCriticalAlarmed)
    }
}
