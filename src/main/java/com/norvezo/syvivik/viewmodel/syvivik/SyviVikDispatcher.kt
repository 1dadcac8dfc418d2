/*
 * Serves as the ActionDispatcher by passing each message unchanged to the shared view model state.
 */
package com.norvezo.syvivik.viewmodel.syvivik

internal class SyviVikDispatcher(
    private val syviVikViewModelState: SyviVikViewModelState,
) : ActionDispatcher {
    override fun dispatch(action: SyviVikMessage) {
        syviVikViewModelState.dispatch(action)
    }
}
