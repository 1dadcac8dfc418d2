package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.state.SyviVikContent

/**
 * Refreshes the most recent photo state in the replace meter state from the
 * reading form content.
 */
internal suspend fun MeterReadingState.updateMostRecentPhotoState() {
    // Read fresh from the form content on each call, so the replace meter state follows the latest
    // photo.
    val mostRecentPhoto = SyviVikContent.mostRecentPhoto(syviVikContent)
    replaceMeterState.updateMostRecentPhotoState(mostRecentPhoto)
}
