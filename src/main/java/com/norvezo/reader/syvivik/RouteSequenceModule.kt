/*
 * Supplies a fresh sequence holder seeded from the Route singleton's current sorted items.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.domain.IRouteSequenceReadable
import com.norvezo.domain.ImmutableIntArray

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.flow.MutableStateFlow

@Module
object RouteSequenceModule {

    // Builds the initial sequence from the meter ids of the sorted route items
    @Provides
    fun provideSequenceReadable(): IRouteSequenceReadable {
        // The !! throws if no Route instance exists yet; without @Singleton, each injection gets
        // its own state flow.
        val route = Route.getInstance()!!
        val ids = IntArray(route.filteredRouteItems.sortedRouteItems.size) {
            route.filteredRouteItems.sortedRouteItems[it].mid
        }
        return RouteSequenceReadableImpl(route, MutableStateFlow(ImmutableIntArray.build(ids)))
    }
}
