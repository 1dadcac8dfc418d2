/*
 * Forwards each SyviVikUiAction unchanged to the wrapped SyviVikViewModelState's dispatch.
 */
package com.norvezo.syvivik.viewmodel.syvivik

class SyviVikStateDispatcher(private val syviVikViewModelState: SyviVikViewModelState) : SyviVikDispatcher {
    override fun dispatch(action: SyviVikUiAction) {
        syviVikViewModelState.dispatch(action)
    }
}
