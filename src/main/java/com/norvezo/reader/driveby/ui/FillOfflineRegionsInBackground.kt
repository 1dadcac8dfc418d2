/*
 * Calls the activity's fillOfflineRegions from a suspend function, using the activity as receiver.
 */
package com.norvezo.reader.driveby.ui

suspend fun fillOfflineRegionsInBackground(activity: DriveByActivity) {
    with(activity) {
        fillOfflineRegions()
    }
}
