package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class DetectionAlarmFilter : MeterFilter(
    id = "detectionalarm",
    labelResId = R.string.detectionalarm,
    dynamic = true,
    iconResId = R.drawable.detectionalarm
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.detectionalarm)
    }
}
