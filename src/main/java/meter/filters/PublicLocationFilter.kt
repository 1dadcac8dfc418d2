/*
 * Filter with id "public-location" that accepts route items whose meter flags include
 * MeterFlags.isPublicLocation; it shares the streetlight icon with ExternalFilter.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class PublicLocationFilter : MeterFilter(
    id = "public-location",
    labelResId = R.string.Public_location,
    iconResId = R.drawable.streetlight
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isPublicLocation)
    }
}
