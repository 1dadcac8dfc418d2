/*
 * Keeps the selected MID and the route's ordered MID list in state flows, and applies invalidation
 * actions to them. One object serves as both the reader and the dispatcher interface, so
 * dispatched changes reach the flows that readers collect.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.IAndroidLocation
import com.norvezo.domain.ImmutableIntArray
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holder for the selected MID and route sequence state. */
internal class RouteSequenceState(
    override val selectedMid: MutableStateFlow<Int>,
    override val routeMidSequence: MutableStateFlow<ImmutableIntArray>,
    override val readerLocationFlow: StateFlow<IAndroidLocation?>
) : IRouteSequenceState, IRouteSequenceDispatcher {

    /**
     * The flow has no replay, so only active collectors receive actions, and up to 10 actions can
     * buffer before emit suspends.
     */
    override val routeSequenceInvalidationFlow = MutableSharedFlow<RouteSequenceAction>(extraBufferCapacity = 10)

    override suspend fun dispatchInvalidationAction(action: RouteSequenceAction) {
        when (action.listInvalidationType) {
            ListInvalidationType.ListSequence -> {
                action as RouteSequenceAction.ListSequenceInvalidation
                routeMidSequence.value = action.newRouteMidSequence
            }
            ListInvalidationType.ListContentAndSequence -> {
                action as RouteSequenceAction.ListContentAndSequenceInvalidation
                routeMidSequence.value = action.newRouteMidSequence
            }
            ListInvalidationType.ListItemContent -> Unit
        }
        // The action is emitted after the sequence write, so collectors reacting to it already see
        // the new order.
        routeSequenceInvalidationFlow.emit(action)
    }

    override fun updateSelectedId(selectedId: Int) {
        selectedMid.value = selectedId
    }
}
