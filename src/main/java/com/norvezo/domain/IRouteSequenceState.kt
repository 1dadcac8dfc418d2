package com.norvezo.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current routeSequenceData.
 */
interface IRouteSequenceState {
    /**
     * This always holds a value, while notifyOpenedMidAndUpdate may return null.
     */
    val routeSequenceData: StateFlow<RouteSequenceData>
    /** Notes the opened mid and returns the resulting RouteSequenceData */
    fun notifyOpenedMidAndUpdate(mid: Int): RouteSequenceData?
}
