/*
 * Matches route items whose collection method equals cmId and stores its setting under the same
 * key, for example "collection-method-3" for id 3.
 */
package route.options

import androidx.annotation.StringRes
import app.db.RouteItem
import com.norvezo.common.filters.MeterFilter

class CollectionMethodFilter2(
    val cmId: Short,
    @StringRes allRoutesStringResId: Int
) : MeterFilter(
    key = "collection-method-$cmId",
    allRoutesStringResId = allRoutesStringResId,
) {
    override fun keyForSettings(): String = key

    override fun matches(routeItemEntity: RouteItem) =
        routeItemEntity.collectionMethod == cmId
}
