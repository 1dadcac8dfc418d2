/*
 * Holds the route's item order as a state flow of mid values and rebuilds it whenever the filtered
 * items finish a refresh.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.domain.IRouteSequenceReadable
import com.norvezo.domain.ImmutableIntArray

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

class RouteSequenceReadableImpl(
    val route: Route,
    override val sequence: MutableStateFlow<ImmutableIntArray>
): IRouteSequenceReadable {
    override suspend fun observeBackgroundSequenceChanges(scope: CoroutineScope) {
        // Returns once the collector is launched; it keeps running until the given scope is
        // cancelled.
        scope.launch {
            // Dropping repeats and true values triggers a rebuild only when refreshing turns off.
            Route.getInstance().filteredRouteItems.refreshing
                .distinctUntilChangedBy { it }
                .filter { it == false }
                .collect {
                    forceSequenceRefresh()
                }
        }
    }

    override suspend fun forceSequenceRefresh() {
        withContext(Dispatchers.Main) {
            val filteredRouteItems = route.filteredRouteItems
            // Waiting here keeps the snapshot from being read while a refresh is still in
            // progress.
            filteredRouteItems.awaitNotRefreshing()
            sequence.value = ImmutableIntArray.build(
                IntArray( filteredRouteItems.sortedRouteItems.size) { filteredRouteItems.sortedRouteItems[it].mid }
            )
        }
    }
}
