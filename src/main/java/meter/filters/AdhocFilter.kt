package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class AdhocFilter : MeterFilter(
    id = "adhoc",
    labelResId = R.string.Adhoc,
    iconResId = R.drawable.adhoc
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Adhoc items match here, and ExistingFilter always excludes them.
        return routeItemEntity.hasMeterFlag(MeterFlags.isAdhoc)
    }
}
