/*
 * Bridges a MapLibre location callback into a suspended coroutine, resuming the stored
 * continuation with the result on success or with the engine's exception on failure.
 */
package com.norvezo.reader.tbt

import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LocationResultCallback(private val continuation: Continuation<LocationEngineResult>) :
    LocationEngineCallback<LocationEngineResult> {
    override fun onSuccess(result: LocationEngineResult?) {
        continuation.resume(result!!)
    }

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
