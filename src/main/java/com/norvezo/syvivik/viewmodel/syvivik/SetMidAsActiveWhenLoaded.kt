/*
 * Passes the loaded meter reading state to the activation's whenLoaded, but only if activation
 * parameters and a loaded state both exist.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.viewmodel.ActivationParameters

internal class SetMidAsActiveWhenLoaded(
    private val activationParameters: ActivationParameters?,
    private val state: DeferrableMeterReadingState
) {
    suspend operator fun invoke() {
        // The value is copied to a local so the null check smart-casts it.
        val loadedState = state.meterReadingState
        if (activationParameters != null && loadedState != null) {
            activationParameters.activation.whenLoaded(loadedState)
        }
    }
}
