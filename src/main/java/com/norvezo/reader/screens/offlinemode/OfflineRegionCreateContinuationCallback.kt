/*
 * Adapts the region-creation callback to a suspended coroutine.
 */
package com.norvezo.reader.screens.offlinemode

import com.norvezo.common.utils.ResultWithMessage
import kotlin.Result
import kotlin.coroutines.Continuation
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion

class OfflineRegionCreateContinuationCallback(
    private val continuation: Continuation<ResultWithMessage<OfflineRegion>>
) : OfflineManager.CreateOfflineRegionCallback {
    /**
     * Each path resumes the continuation normally, so an error arrives as a failed
     * ResultWithMessage and is not thrown. Only one callback may fire, because a continuation can
     * be resumed only once.
     */
    override fun onCreate(offlineRegion: OfflineRegion) {
        continuation.resumeWith(Result.success(ResultWithMessage.success(offlineRegion)))
    }

    override fun onError(error: String) {
        continuation.resumeWith(Result.success(ResultWithMessage.failure(error)))
    }
}
