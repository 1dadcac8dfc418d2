/*
 * Matches items whose collection method is in a set of method ids, so several methods that share a
 * protocol act as one filter. An empty set matches no item.
 */
package route.filters

import androidx.annotation.DrawableRes
import app.db.dao.RouteItemEntity
import com.norvezo.common.filters.MeterFilter

class TransponderTypeFilter(
    val id: String, val cmIds: Set<Short>, nameResourceId: Int,
    @DrawableRes iconResId: Int = 0,
) : MeterFilter(
    key = "transponder-type-$id",
    nameResourceId = nameResourceId,
    iconResId = iconResId
) {
    override fun keyForSettings(): String = key

    override fun matches(routeItemEntity: RouteItemEntity): Boolean {
        return cmIds.contains(routeItemEntity.collectionMethod)
    }
}
