/*
 * Filter keyed "amr-group" that matches route items carrying MeterFlags.isRenviTia; it passes no
 * icon resource to MeterFilter.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import app.db.RouteItem

class RenviTiaFilter : MeterFilter(
    key = "amr-group",
    shortTextId = R.string.AMR_group
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.hasMeterFlag(MeterFlags.isRenviTia)
    }
}
