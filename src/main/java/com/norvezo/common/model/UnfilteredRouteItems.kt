package com.norvezo.common.model

import android.location.Location
import androidx.databinding.BaseObservable
import app.db.RouteItem
import com.norvezo.common.geo.UTMCoordinate
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.model.route.Route
import com.norvezo.common.quadtree.AABB
import com.norvezo.common.quadtree.QuadTree
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MiuDevice
import kotlin.math.ceil

/**
 * Every route item of the loaded route, unfiltered, with the look-ups the readers and screens use:
 * by meter id, by MIU device, and by area (a quad tree over the items' UTM positions). The
 * counters cover the whole route. Observers (FilteredRouteItems) are told when a new route's items
 * are loaded.
 */
class UnfilteredRouteItems(val route: Route) : BaseObservable() {

    @Volatile
    var routeItemsArray: Array<RouteItem> = emptyArray()
        private set

    val counters = RouteCounters()

    private val byMid = HashMap<Int, RouteItem>()
    private val byMiu = HashMap<MiuDevice, RouteItem>()
    private var quadTree: QuadTree<RouteItem> = QuadTree(AABB.Builder().build())

    val unfilteredMeterCount: Int
        get() = counters.meterCount

    val hasGeoSequencedMeters: Boolean
        get() = routeItemsArray.any { it.geoSequence > 0 }

    /** Reads all route items of the route's database and rebuilds every look-up and counter. */
    @Synchronized
    fun onNewRouteLoaded() {
        val items = route.databaseDao.database.routeItemQueries().getAllRouteItems()
        byMid.clear()
        byMiu.clear()
        for (item in items) {
            byMid[item.mid] = item
            // The database gives the MIU back untyped; it is parsed for the item's collection
            // method, as addRouteItem does, so that the readers' look-ups find it.
            item.miu = MiuGenerator.parse(item.miuString, CollectionMethod.fromCmid(item.collectionMethod.toInt()))
            item.miu?.let { byMiu[it] = item }
        }
        routeItemsArray = items
        rebuildQuadTree()
        counters.recount(items, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
        notifyChange()
    }

    @Synchronized
    fun getByMid(mid: Int): RouteItem? = byMid[mid]

    @Synchronized
    fun getByMiuObject(miu: MiuDevice?): RouteItem? = if (miu == null) null else byMiu[miu]

    /** Items inside the area (UTM metres); items without GPS are never found. */
    fun findMetersIn(area: AABB): List<RouteItem> = quadTree.search(area)

    /** Items inside the area that the filter keeps. */
    fun findMetersIn(area: AABB, filter: (RouteItem) -> Boolean): List<RouteItem> = findMetersIn(area).filter(filter)

    /**
     * Items within radiusMeters of location: the square around it (radius rounded up) is searched,
     * then each item's own distance is checked; points on the radius are kept.
     */
    fun findMetersInCircle(location: Location, radiusMeters: Double): List<RouteItem> {
        val centre = UTMCoordinate.fromAndroidLocation(location)
        val area = AABB.Builder()
            .fromCenter(centre.easting.toInt(), centre.northing.toInt(), ceil(radiusMeters).toInt())
            .build()
        return findMetersIn(area) { it.getDistanceTo(location.longitude, location.latitude) <= radiusMeters }
    }

    /**
     * Adds the item under the MIU the meter now has (parsed from its MIU string for the item's
     * collection method).
     */
    @Synchronized
    fun addRouteItem(routeItem: RouteItem, miuString: String?) {
        routeItem.miu = MiuGenerator.parse(miuString, CollectionMethod.fromCmid(routeItem.collectionMethod.toInt()))
        byMid[routeItem.mid] = routeItem
        routeItem.miu?.let { byMiu[it] = routeItem }
        routeItemsArray = routeItemsArray.toMutableList().apply { add(routeItem) }.toTypedArray()
        if (routeItem.hasGps) {
            val utm = UTMCoordinate.fromLatLon(routeItem.latitude.toDouble(), routeItem.longitude.toDouble())
            if (!quadTree.insert(utm.easting.toInt(), utm.northing.toInt(), routeItem)) {
                // Outside the bounds of the loaded route: the tree is rebuilt around all items.
                rebuildQuadTree()
            }
        }
        counters.increment(routeItem, 1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
    }

    @Synchronized
    fun removeRouteItem(routeItem: RouteItem) {
        val existing = byMid.remove(routeItem.mid) ?: return
        existing.miu?.let { if (byMiu[it] === existing) byMiu.remove(it) }
        routeItemsArray = routeItemsArray.filter { it.mid != existing.mid }.toTypedArray()
        rebuildQuadTree()
        counters.increment(existing, -1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
    }

    private fun rebuildQuadTree() {
        val positioned = routeItemsArray.filter { it.hasGps }.map { item ->
            val utm = UTMCoordinate.fromLatLon(item.latitude.toDouble(), item.longitude.toDouble())
            Triple(utm.easting.toInt(), utm.northing.toInt(), item)
        }
        val bounds = AABB.Builder()
        positioned.forEach { (x, y, _) -> bounds.encapsulate(x, y) }
        val tree = QuadTree<RouteItem>(bounds.build())
        positioned.forEach { (x, y, item) -> tree.insert(x, y, item) }
        quadTree = tree
    }
}
