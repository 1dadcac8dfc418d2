/*
 * Forwards every dispatched action, unchanged, to the view model state's own dispatch.
 */
package com.norvezo.syvivik.viewmodel.syvivik

class ViewModelDispatcher(
    private val syviVikViewModelState: SyviVikViewModelState,
) : SyviVikDispatcher {
    override fun dispatch(action: SyviVikActionMarker) {
        syviVikViewModelState.dispatch(action)
    }
}
