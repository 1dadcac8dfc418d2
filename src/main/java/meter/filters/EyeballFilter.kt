package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class EyeballFilter : MeterFilter(
    id = "eyeball",
    labelResId = R.string.Eyeball,
    iconResId = R.drawable.eyeball
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // The exact complement of WirelessFilter: every non-wireless item matches.
        return !routeItemEntity.hasMeterFlag(MeterFlags.isWireless)
    }
}
