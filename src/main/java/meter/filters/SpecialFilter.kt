/*
 * Filter with id "special" that accepts a route item carrying any one of three meter flags:
 * isSpecialRed, isSpecialYellow or isSpecialGreen.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class SpecialFilter : MeterFilter(
    id = "special",
    labelResId = R.string.Special,
    iconResId = R.drawable.special
) {
    /**
     * The checks short-circuit, so an item with isSpecialRed set matches without the other two
     * flags being tested.
     */
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isSpecialRed) ||
                routeItemEntity.hasMeterFlag(MeterFlags.isSpecialYellow) ||
                routeItemEntity.hasMeterFlag(MeterFlags.isSpecialGreen)
    }
}
