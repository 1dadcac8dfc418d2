/*
 * Folds a stream of photo updates into a caller-owned map keyed by photo id, where a re-sent id
 * keeps its first insertion position, and republishes the whole map to the view model after each
 * add or change; loading events only replace the loading indicator.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.GeotaggedPhotoUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class GeotaggedPhotoUpdateCollector(private val photos: LinkedHashMap<Int, GeotaggedPhoto>, private val viewModel: LocateMeterViewModel): FlowCollector<GeotaggedPhotoUpdate> {
    override suspend fun emit(value: GeotaggedPhotoUpdate) {
        when (value) {
            is GeotaggedPhotoUpdate.LoadingStateChanged -> {
                viewModel.photoMetadataLoadingState.value = PhotoMetadataLoadingState(value.isLoading, value.pendingCount)
            }
            is GeotaggedPhotoUpdate.PhotoAvailable -> {
                photos[value.photo.photoId] = value.photo
                viewModel.updatePhotoStates(photos)
            }
            is GeotaggedPhotoUpdate.PhotoUpdated -> {
                photos[value.photo.photoId] = value.photo
                viewModel.updatePhotoStates(photos)

                // Replaces the selected photo only if its id matches, so the shown copy is not
                // stale; a null selection stays null.
                viewModel.selectedPhotoState.value?.let {
                    if (it.photoId == value.photo.photoId) {
                        viewModel.selectedPhotoState.value = value.photo
                    }
                }
            }
        }
    }
}
