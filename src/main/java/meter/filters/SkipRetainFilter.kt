/*
 * Filter with id "skip-retain" that matches when ReadFlags.isSkipRetain is set; these are exactly
 * the items SkipFilter rejects on that flag.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class SkipRetainFilter : MeterFilter(
    id = "skip-retain",
    labelResId = R.string.Skip_Retain,
    iconResId = R.drawable.skip_retained
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasReadFlag(ReadFlags.isSkipRetain)
    }
}
