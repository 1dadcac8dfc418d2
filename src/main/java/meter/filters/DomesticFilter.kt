package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class DomesticFilter : MeterFilter(
    id = "domestic",
    labelResId = R.string.Domestic,
    iconResId = R.drawable.domestic
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Matches on the absence of a flag, so an item with no meter flags counts as domestic.
        return !routeItemEntity.hasMeterFlag(MeterFlags.isNonDomestic)
    }
}
