/*
 * Filter keyed "external" that accepts route items whose meter flags include
 * MeterFlags.isExternal; its streetlight icon is also used by PublicLocationFilter.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import app.db.RouteItem

class ExternalFilter : MeterFilter(
    key = "external",
    shortTextId = R.string.External,
    iconId = R.drawable.streetlight
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isExternal)
    }
}
