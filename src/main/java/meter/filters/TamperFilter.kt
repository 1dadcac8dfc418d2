package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import app.db.RouteItem

class TamperFilter : MeterFilter(
    key = "tamper",
    shortTextId = R.string.Tamper,
    iconId = R.drawable.tampered
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Matches on the tamper read flag alone, whatever other read flags are set.
        return routeItemEntity.hasReadFlag(ReadFlags.isTamper)
    }
}
