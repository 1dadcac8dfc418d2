package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class HighAmberFilter : MeterFilter(
    id = "high-amber",
    labelResId = R.string.High_Amber_Flow,
    iconResId = R.drawable.high_amber_flow
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Tests the high amber flow read flag, independent of the high red flag.
        return routeItemEntity.hasReadFlag(ReadFlags.isHasHighAmberFlow)
    }
}
