/*
 * Turns MapLibre's offline-region creation callback into a single coroutine resumption, so a
 * suspended caller receives the outcome as a ResultWithMessage value.
 */
package com.norvezo.reader.screens.offlinemode

import com.norvezo.common.utils.ResultWithMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion

class CreateRegionResultCallback(
	private val continuation: Continuation<Any?>
	) : OfflineManager.CreateOfflineRegionCallback {
		override fun onCreate(offlineRegion: OfflineRegion) {
			continuation.resume(ResultWithMessage.success(offlineRegion))
		}

		override fun onError(error: String) {
			// The error string is delivered as a failure value rather than thrown as an exception.
			continuation.resume(ResultWithMessage.failure(error))
		}

}
