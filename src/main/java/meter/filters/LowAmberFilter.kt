package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class LowAmberFilter : MeterFilter(
    id = "low-amber",
    labelResId = R.string.Low_Amber_Flow,
    iconResId = R.drawable.low_amber_flow
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Tests the low amber flow read flag, independent of the low red flag.
        return routeItemEntity.hasReadFlag(ReadFlags.isHasLowAmberFlow)
    }
}
