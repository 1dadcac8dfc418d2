/*
 * Pairs each routeSequenceData emission with the one before it to report active-mid changes, so
 * the first emission sends nothing.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import kotlinx.coroutines.flow.reduce

internal suspend fun BravaRixMapState.reduceRouteSequenceActiveMids() {
    routeSequenceData.reduce { previousRouteSequence, newest ->
        sendActiveMidChange(previousRouteSequence, newest)
    }
}
