package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.hasFlag
import entities.RouteItem

class ExistingFilter : MeterFilter(
    id = "existing",
    labelResId = R.string.Existing,
    iconResId = R.drawable.existing
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // An item is existing only if none of the replacement, new-meter or adhoc flags is set.
        return !routeItemEntity.meterFlags.hasFlag(MeterFlags.isMeterReplacement) &&
                !routeItemEntity.meterFlags.hasFlag(MeterFlags.isNewMeter) &&
                !routeItemEntity.meterFlags.hasFlag(MeterFlags.isAdhoc)
    }
}
