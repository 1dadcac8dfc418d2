package com.norvezo.reader.bravarix.viewmodel

import androidx.compose.runtime.State
import callback.Action
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.RouteSequenceData
import repository.WalkByRepo

/**
 * method picks the work and the cast for state: 0 needs State<RouteSequenceData>, 1 a WalkByRepo,
 * and any other value a BravaRixViewModel. A wrong type throws ClassCastException.
 */
internal class BravarixInvoker(
    val state: Any,
    val method: Int
) : Action {
    override operator fun invoke(): Any? {
        return when (method) {
            0 -> {
                // Mids of the route in sequence order, skipping entries without a meter
                @Suppress("UNCHECKED_CAST")
                val routeIds = (state as State<RouteSequenceData>).value.routeIds
                val list = ArrayList<Int>()
                for (index in routeIds.indices) {
                    val mid = routeIds.getMid(index)
                    // Mids of zero or below are dropped, so routeIds 5, 0, 7 give [5, 7].
                    if (mid > 0) {
                        list.add(mid)
                    }
                }
                ImmutableIntArray.build(list.toIntArray())
            }

            1 -> {
                (state as WalkByRepo).totalMeterCount
            }

            else -> {
                BravaRixViewModel.emitStartupEffect(state as BravaRixViewModel)
            }
        }
    }
}
