/*
 * Sends each active meter state value to an ActiveMeterStateLogger until the calling coroutine is
 * cancelled.
 */
package com.norvezo.syvivik.viewmodel.syvivik

internal class ActiveMeterStateLogging(private val viewModelState: SyviVikViewModelState) {
    suspend operator fun invoke() {
        viewModelState.activeMeterState.collect(ActiveMeterStateLogger(viewModelState))
    }
}
