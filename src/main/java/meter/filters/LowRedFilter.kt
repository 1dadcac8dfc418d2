package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import app.db.RouteItem

class LowRedFilter : MeterFilter(
    key = "low-red",
    shortTextId = R.string.Low_Red_Flow,
    iconId = R.drawable.low_red_flow
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Tests the low red flow read flag; the low amber flag is checked separately.
        return routeItemEntity.hasReadFlag(ReadFlags.isHasLowRedFlow)
    }
}
