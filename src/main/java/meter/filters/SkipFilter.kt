/*
 * Filter with id "skip" that combines three read flags, leaving retained skips to
 * SkipRetainFilter.
 */
package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class SkipFilter : MeterFilter(
    id = "skip",
    labelResId = R.string.Skip,
    iconResId = R.drawable.skipped
) {
    /**
     * Example: isSkip set with isSkipRetain clear matches, and isEncryptedRead set alone matches,
     * but any item with isSkipRetain set fails.
     */
    override fun matches(routeItemEntity: RouteItem): Boolean {
        return (routeItemEntity.hasReadFlag(ReadFlags.isSkip) ||
                routeItemEntity.hasReadFlag(ReadFlags.isEncryptedRead)) &&
                !routeItemEntity.hasReadFlag(ReadFlags.isSkipRetain)
    }
}
