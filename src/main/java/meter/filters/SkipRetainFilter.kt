package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import app.db.RouteItem

class SkipRetainFilter : MeterFilter(
    key = "skip-retain",
    shortTextId = R.string.Skip_Retain,
    iconId = R.drawable.skip_retained
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Every item matched here is excluded from SkipFilter, so the two never overlap.
        return routeItemEntity.hasReadFlag(ReadFlags.isSkipRetain)
    }
}
