/*
 * Filter keyed "no-drive-by" that accepts route items carrying MeterFlags.isExcludedFromDriveby;
 * the test is positive, so an item matches when that flag is set.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import app.db.RouteItem

class NoDriveByFilter : MeterFilter(
    key = "no-drive-by",
    shortTextId = R.string.No_DriveBy,
    iconId = R.drawable.driveby_man
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isExcludedFromDriveby)
    }
}
