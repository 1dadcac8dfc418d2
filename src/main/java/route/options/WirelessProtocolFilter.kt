/*
 * Matches any item whose collection method is in cmIds, so one filter covers every collection
 * method that shares a wireless protocol.
 */
package route.options

import androidx.annotation.DrawableRes
import app.db.RouteItem
import com.norvezo.common.filters.MeterFilter

class WirelessProtocolFilter(
    val id: String,
    val cmIds: Set<Short>,
    title: Int,
    @DrawableRes icon: Int = 0
) :  MeterFilter(
    key = "transponder-type-$id",
    shortTextId = title,
    iconId = icon
){
    override fun keyForSettings(): String = key

    override fun matches(routeItemEntity: RouteItem): Boolean {
        return routeItemEntity.collectionMethod in cmIds
    }
}
