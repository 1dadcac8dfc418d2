package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import entities.RouteItem

class CommentsFilter : MeterFilter(
    id = "comments",
    labelResId = R.string.Comments,
    iconResId = R.drawable.comments
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Matches items with the commented read flag, whatever the other read flags.
        return routeItemEntity.hasReadFlag(ReadFlags.isCommented)
    }
}
