package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import app.db.RouteItem

class UnreadFilter : MeterFilter(
    key = "unread",
    shortTextId = R.string.Unread,
    iconId = R.drawable.unread
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Skipped or encrypted items are not unread, even without an index.
        return !routeItemEntity.isReadSkippedOrEncrypted
    }
}
