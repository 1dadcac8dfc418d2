/*
 * Adapts MapLibre's region-listing callback to a coroutine by resuming the suspended caller with
 * the regions as a List.
 */
package com.norvezo.reader.screens.offlinemode

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion

class RegionListResultCallback(
	private val continuation: Continuation<Any?>
) : OfflineManager.ListOfflineRegionsCallback {
	override fun onError(error: String) {
		// Resume with an empty list when the regions cannot be listed
		OfflineMapsViewModel.logger.error("Error getting regions list: $error")
		continuation.resume(emptyList<OfflineRegion>())
	}

	override fun onList(offlineRegions: Array<OfflineRegion>?) {
		// A null array from the library also resumes with an empty list.
		continuation.resume((offlineRegions ?: arrayOf()).toList())
	}
}
