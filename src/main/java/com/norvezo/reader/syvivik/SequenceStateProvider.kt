/*
 * Builds the route sequence state, first reloading the latest scheduled route from config when
 * none is loaded. The state flow is seeded from that route and the most recently selected mid,
 * then wrapped together with the sorted item provider and the logger.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.route.Route
import com.norvezo.domain.ILog
import com.norvezo.domain.IRouteSequenceState
import kotlinx.coroutines.flow.MutableStateFlow

object SequenceStateProvider {

    fun provideSequenceReadable(
        log: ILog
    ) : IRouteSequenceState {

        // Reload the most recent scheduled route synchronously when it is no longer loaded
        if (Route.getInstance() == null) {
            val databaseTimestamp = ReaderConfig.databaseTimestamp
            val mostRecentScheduledRouteId = ReaderConfig.mostRecentScheduledRouteId
            // Both values must be present; otherwise no reload happens and the route stays null.
            if (databaseTimestamp != null && mostRecentScheduledRouteId != null) {
                log.debug("NWB Route was lost, we are about to synchronously load the database " + databaseTimestamp + ". " + mostRecentScheduledRouteId)
                Route.loadRoute(databaseTimestamp, mostRecentScheduledRouteId)
            }
        }

        val route = Route.getInstance()
        val filteredRouteItems = FilteredRouteItems.sortedItemsProvider
        // Throws a null-pointer exception if no route is loaded after the reload attempt.
        val stateFlow = MutableStateFlow(
            RouteSequenceStateImpl.createRouteSequenceStatus(
                route!!,
                ReaderConfig.mostRecentSelectedMid,
            )
        )

        return RouteSequenceStateImpl(filteredRouteItems, stateFlow, log)
    }

}
