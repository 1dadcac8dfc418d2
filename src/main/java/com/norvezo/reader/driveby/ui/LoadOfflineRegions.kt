package com.norvezo.reader.driveby.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the activity's offline regions on the IO dispatcher.
 */
suspend fun loadOfflineRegions(activity: DriveByActivity) {
    // Moves the fill onto the IO pool and suspends until it completes.
    withContext(Dispatchers.IO) {
        fillOfflineRegionsInBackground(activity)
    }
}
