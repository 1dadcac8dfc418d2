/*
 * Bridges the callback-based listing of offline regions to a coroutine. The continuation is
 * resumed once, with the regions, or with an empty list when the array is null or the call fails,
 * in which case the error is only logged.
 */
package com.norvezo.reader.screens.offlinemode

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion

class RegionListCallback(
    private val continuation: Continuation<List<OfflineRegion>>
) : OfflineManager.ListOfflineRegionsCallback {
    override fun onList(regions: Array<OfflineRegion>?) =
        continuation.resume(regions.orEmpty().toList())

    override fun onError(error: String) {
        OfflineMapsViewModel.logger.error("Error getting regions list: $error")
        continuation.resume(emptyList())
    }
}
