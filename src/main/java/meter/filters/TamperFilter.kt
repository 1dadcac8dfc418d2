/*
 * Filter with id "tamper" that keeps route items whose read flags include ReadFlags.isTamper,
 * shown with the tampered icon.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class TamperFilter : MeterFilter(
    id = "tamper",
    labelResId = R.string.Tamper,
    iconResId = R.drawable.tampered
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isTamper)
    }
}
