/*
 * Invoking an instance with a photo index suspends on the activity view model's full-size load for
 * that photo.
 */
package com.norvezo.syvivik.activity

private class FullSizeLoader(private val activity: LocateMeterActivity) {
    suspend operator fun invoke(index: Int) = activity.viewModel.loadPhotoFullSize(index)
}
