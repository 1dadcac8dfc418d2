/*
 * Stores a model the caller already holds in the state, so composables reading it recompose.
 */
package com.norvezo.ui.primitives.images

import androidx.compose.runtime.MutableState

private suspend fun preloadedFilledImageSetter(
    remoteModelState: MutableState<Any?>,
    model: Any?,
) {
    remoteModelState.value = model
}
