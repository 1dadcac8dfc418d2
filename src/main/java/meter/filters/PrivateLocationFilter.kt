/*
 * Filter with id "private-location" that accepts route items whose meter flags include
 * MeterFlags.isPrivateOrUnknownLocation; the check does not look at MeterFlags.isPublicLocation.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class PrivateLocationFilter : MeterFilter(
    id = "private-location",
    labelResId = R.string.Private_location,
    iconResId = R.drawable.private_house
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isPrivateOrUnknownLocation)
    }
}
