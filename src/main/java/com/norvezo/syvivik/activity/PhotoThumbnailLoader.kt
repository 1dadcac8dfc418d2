/*
 * Invoking an instance with a photo index suspends on the activity view model's thumbnail load for
 * that photo.
 */
package com.norvezo.syvivik.activity

private class PhotoThumbnailLoader(private val activity: LocateMeterActivity) {
    suspend operator fun invoke(index: Int) = activity.viewModel.loadPhotoThumbnail(index)
}
