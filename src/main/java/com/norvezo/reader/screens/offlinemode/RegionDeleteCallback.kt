/*
 * Handles the outcome of deleting an offline map region. On success it shows a confirmation toast
 * and removes the region's entry from the shared preferences. The toast is stored on the view
 * model, so the next toast can replace it. On failure it only logs the error.
 */
package com.norvezo.reader.screens.offlinemode

import android.app.Activity
import android.content.SharedPreferences
import android.widget.Toast
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.utils.ToastUtils
import org.maplibre.android.offline.OfflineRegion

class RegionDeleteCallback(
    private val viewModel: OfflineMapsViewModel,
    private val activity: Activity,
    private val preferences: SharedPreferences,
    private val region: OfflineRegion
) : OfflineRegion.OfflineRegionDeleteCallback {
    override fun onDelete() {
        viewModel.toast = ToastUtils.showToast(
            activity,
            viewModel.toast,
            ResourceUtils.getString(R.string.regions_deleted_confirmation),
            Toast.LENGTH_LONG
        )
        // The preference key removed is the region name, taken through DownloadedRegion.
        val name = OfflineMapsViewModel.DownloadedRegion.forOfflineRegion(region).regionName
        preferences.edit()
            .remove(name)
            .apply()        // Can be asynchronous
    }

    override fun onError(error: String) {
        OfflineMapsViewModel.logger.error("Error: $error")
    }
}
