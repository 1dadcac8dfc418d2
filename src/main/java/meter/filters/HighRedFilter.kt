/*
 * Filter identified by "high-red" that accepts route items whose read flags include
 * ReadFlags.isHasHighRedFlow; it takes RouteItem from the entities package.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class HighRedFilter : MeterFilter(
    id = "high-red",
    labelResId = R.string.High_Red_Flow,
    iconResId = R.drawable.high_red_flow
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isHasHighRedFlow)
    }
}
