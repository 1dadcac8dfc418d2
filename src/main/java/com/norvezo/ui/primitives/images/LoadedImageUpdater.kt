package com.norvezo.ui.primitives.images

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the model on the IO dispatcher and publishes it to the state.
private suspend fun loadedImageUpdater(
    remoteModelState: MutableState<Any?>,
    modelLoader: suspend () -> Any?,
) {
    // Only the load runs on IO; if it throws, the state keeps its previous value.
    val model = withContext(Dispatchers.IO) {
        loadedModelLoader(modelLoader = { modelLoader() })
    }
    // This write runs back in the caller's context after withContext returns, and may be null.
    remoteModelState.value = model
}
