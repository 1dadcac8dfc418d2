package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class ExternalFilter : MeterFilter(
    id = "external",
    labelResId = R.string.External,
    iconResId = R.drawable.streetlight
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Shares the streetlight icon with PublicLocationFilter but tests the isExternal flag.
        return routeItemEntity.hasMeterFlag(MeterFlags.isExternal)
    }
}
