package com.norvezo.common.model.dao

import app.db.RouteItem
import app.db.RouteItemDao2
import com.norvezo.common.model.route.Route
import org.slf4j.LoggerFactory

class RouteItemDao(private val route: Route, private val routeItemQueries: RouteItemDao2) {
    private val log = LoggerFactory.getLogger(RouteItemDao::class.java)

    fun deleteAll() {
        routeItemQueries.deleteAll()
    }

    fun insertOrReplace(routeItemEntity: RouteItem): Long {
        return routeItemQueries.insertOrReplace(routeItemEntity)
    }

    fun getByIdForTests(id: Int): RouteItem? {
        return routeItemQueries.getByIdForTests(id)
    }

    // the route item currently inside amendRouteItem, if any
    private var routeItemBeingAmended: RouteItem? = null

    /*
    When a Meter is updated, the counters for the route must also be updated.
      Additionally, the counters for the filtered routes must be updated
      and if the filter state of the meter alters, the filtered route must be updated.
     */
    @Synchronized
    fun amendRouteItem(routeItemEntity: RouteItem, action: () -> Unit) {

        // Amending assumes the row already exists in the database, so only positive ids are
        // accepted.
        if (routeItemEntity.id <= 0)
            throw RuntimeException("Attempt to save RouteItemEntity with Id " + routeItemEntity.id);
        try {
            // @Synchronized locks are reentrant, so this check is what catches a nested amend
            // started from inside action on the same thread.
            if (routeItemBeingAmended != null)
                throw Exception("Internal Error, we are amending two route items simultaneously")
            routeItemBeingAmended = routeItemEntity

            val unfilteredRouteItems = route.unfilteredRouteItems
            val filteredRouteItems = route.filteredRouteItems

            // Remove the old entry from the counters
            val originallyInFilteredRoute = filteredRouteItems.contains(routeItemEntity)
            // Counters are decremented using the item's state before action runs. Doing it
            // afterwards would subtract the edited values and skew the totals.
            if (originallyInFilteredRoute) {
                filteredRouteItems.filteredCounters.increment(routeItemEntity, -1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
            }
            unfilteredRouteItems.counters.increment(routeItemEntity, -1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)

            // ======= Edit the meter now =======
            try {
                action.invoke()

                insertOrReplace(routeItemEntity)  // save the new Meter to the database
            } catch (e: Throwable) {
                // Restore the counters removed above before passing the failure on.
                unfilteredRouteItems.counters.increment(routeItemEntity, 1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
                if (originallyInFilteredRoute) {
                    filteredRouteItems.filteredCounters.increment(routeItemEntity, 1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
                }
                throw e
            }

            // The item is re-added with its edited state, pairing with the decrement above.
            unfilteredRouteItems.counters.increment(routeItemEntity, 1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)

            // is this meter still in the filtered route
            val currentFilter = filteredRouteItems.currentFilter
            val presentInFilteredRoute = filteredRouteItems.matchesFilter(routeItemEntity, currentFilter)
            // Membership only changes when the filter result flips. The false argument is passed
            // unchanged to add and remove.
            if (!originallyInFilteredRoute && presentInFilteredRoute) {
                filteredRouteItems.addRouteItem(routeItemEntity, false)
            } else if (originallyInFilteredRoute && !presentInFilteredRoute) {
                filteredRouteItems.removeRouteItem(routeItemEntity, false)
            }
            // The filtered counters are re-incremented only if the item still matches after the
            // edit.
            if (presentInFilteredRoute) {
                filteredRouteItems.filteredCounters.increment(routeItemEntity, 1, route.isConsumptionTooHighACriticalAlarm, route.isConsumptionTooLowACriticalAlarm)
            }
        } finally {
            // This is cleared even when action or the save throws.
            routeItemBeingAmended = null
        }
    }

    fun checkIsAmending(routeItemEntity: RouteItem) {
        // This only logs a mismatch and never throws.
        if (routeItemEntity != routeItemBeingAmended) {
            log.error("We are trying to edit two routeitems simultaneously: " + routeItemEntity.id + " and " + routeItemBeingAmended?.id)
        }
    }

    fun getAllMeterRouteItemsWithFlags(flags: Int, flagMask: Int): Array<RouteItem> {
        return routeItemQueries.getAllMeterRouteItemsWithFlags(flags, flagMask)
    }
}
