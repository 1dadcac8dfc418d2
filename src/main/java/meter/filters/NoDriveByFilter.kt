package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class NoDriveByFilter : MeterFilter(
    id = "no-drive-by",
    labelResId = R.string.No_DriveBy,
    iconResId = R.drawable.driveby_man
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Items excluded from drive-by match here; the flag is set on the meter.
        return routeItemEntity.hasMeterFlag(MeterFlags.isExcludedFromDriveby)
    }
}
