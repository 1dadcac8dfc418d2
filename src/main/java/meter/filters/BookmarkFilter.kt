package meter.filters

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.MeterFlags
import entities.RouteItem

class BookmarkFilter : MeterFilter(
    id = "bookmark",
    labelResId = R.string.Bookmark,
    iconResId = R.drawable.bookmark
) {
    override fun matches(routeItemEntity: RouteItem): Boolean {
        // Matches items with the bookmarked meter flag; other flags do not affect the result.
        return routeItemEntity.hasMeterFlag(MeterFlags.isBookmarked)
    }
}
