/*
 * Collects routeSequence and passes each value to a RouteSequenceCollector that shares the same
 * view model state.
 */
package com.norvezo.syvivik.viewmodel.syvivik

internal class RouteSequenceCollection(private val viewModelState: SyviVikViewModelState) {
    suspend operator fun invoke() {
        viewModelState.routeSequence.collect(RouteSequenceCollector(viewModelState))
    }
}
