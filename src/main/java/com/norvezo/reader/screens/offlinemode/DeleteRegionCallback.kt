package com.norvezo.reader.screens.offlinemode

import android.app.Activity
import android.content.SharedPreferences
import android.widget.Toast
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.utils.ToastUtils
import org.maplibre.android.offline.OfflineRegion

/**
 * Tells the user that the map has been deleted from the offline map data, and
 * removes the region from the stored preferences.
 */
class DeleteRegionCallback(
	private val mapViewModel: OfflineMapsViewModel,
	private val activity: Activity,
	private val preferences: SharedPreferences,
	private val region: OfflineRegion
) : OfflineRegion.OfflineRegionDeleteCallback {
	override fun onDelete() {
		// Keeps the returned toast on the view model so the next call can reuse it.
		mapViewModel.toast = ToastUtils.showToast(
			activity,
			mapViewModel.toast,
			ResourceUtils.getString(R.string.toast_offline_map_deleted),
			Toast.LENGTH_LONG
		)
		// Drops the stored entry for this region, keyed by its RegionKey name.
		preferences.edit()
			.remove(OfflineMapsViewModel.RegionKey.forOfflineRegion(region).regionName)
			.apply()
	}

	/**
	 * Errors are only logged; no toast is shown and the preference entry stays.
	 */
	override fun onError(error: String) {
		OfflineMapsViewModel.logger.error("Error: $error")
	}

}
