/*
 * Filter with id "low-red" that keeps route items whose read flags include
 * ReadFlags.isHasLowRedFlow, passing its id, label and icon to MeterFilter.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class LowRedFilter : MeterFilter(
    id = "low-red",
    labelResId = R.string.Low_Red_Flow,
    iconResId = R.drawable.low_red_flow
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isHasLowRedFlow)
    }
}
