/*
 * Calling an instance with a photo index suspends until the activity view model's thumbnail load
 * returns, so call it from a coroutine.
 */
package com.norvezo.syvivik.activity

private class PhotoThumbnailLoader2(private val activity: LocateMeterActivity) {
    suspend operator fun invoke(index: Int) = activity.viewModel.loadPhotoThumbnail(index)
}
