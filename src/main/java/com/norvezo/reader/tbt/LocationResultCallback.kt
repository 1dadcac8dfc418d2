package com.norvezo.reader.tbt

import location.LocationFix
import location.ResultListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * This bridges the listener to a suspended coroutine. A continuation resumes only once, so each
 * instance handles a single result.
 */
class LocationResultCallback(private val continuation: Continuation<LocationFix>) :
    ResultListener<LocationFix> {
    override fun onSuccess(result: LocationFix?) {
        continuation.resume(result!!)
    }

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
