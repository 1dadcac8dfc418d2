/*
 * Filter with id "replacement" that accepts route items whose meterFlags field has
 * MeterFlags.isMeterReplacement, tested with the hasFlag extension; ExistingFilter rejects these
 * same items.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.utils.hasFlag
import entities.RouteItem

class ReplacementFilter : MeterFilter(
    id = "replacement",
    labelResId = R.string.Meter_replacement,
    iconResId = R.drawable.replacement
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.meterFlags.hasFlag(MeterFlags.isMeterReplacement)
    }
}
