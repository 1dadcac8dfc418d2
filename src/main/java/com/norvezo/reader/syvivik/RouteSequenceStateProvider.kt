/*
 * Builds the route sequence state from the loaded route and the most recently selected meter.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.route.Route
import com.norvezo.domain.ILog
import com.norvezo.domain.IRouteSequenceState
import kotlinx.coroutines.flow.MutableStateFlow

object RouteSequenceStateProvider {

    fun provideSequenceReadable(log: ILog): IRouteSequenceState {
            // The initial status is computed once, here, from Route.getInstance(). The !! throws
            // when no route is loaded.
            return RouteSequenceStateImpl(
                sortedItemsProvider = FilteredRouteItems
                    .sortedItemsProvider,
                routeSequenceData = MutableStateFlow(
                    RouteSequenceStateImpl.createRouteSequenceStatus(
                        route = Route.getInstance()!!,
                        activeMid = ReaderConfig.mostRecentSelectedMid
                    )
                ),
                log = log
            )
    }

}
