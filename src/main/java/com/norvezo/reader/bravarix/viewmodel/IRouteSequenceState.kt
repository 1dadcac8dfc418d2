/*
 * Observable route state: reader location, invalidation actions, mid order and selected mid, with
 * a selection setter; only invalidations lack a current value.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.IAndroidLocation
import com.norvezo.domain.ImmutableIntArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface IRouteSequenceState {
    val readerLocationFlow : StateFlow<IAndroidLocation?>
    val routeSequenceInvalidationFlow: Flow<RouteSequenceAction?>
    val routeMidSequence: StateFlow<ImmutableIntArray>
    val selectedMid: StateFlow<Int>

    fun updateSelectedId(selectedId: Int)
}
