/*
 * Folds photo updates into a map keyed by photo id and pushes the whole map to the view model
 * after each change, while loading progress goes to a separate state. The map is passed in, so its
 * holder sees every write.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.domain.GeotaggedPhotoUpdate
import kotlinx.coroutines.flow.FlowCollector
import java.util.LinkedHashMap

class PhotoUpdateCollector(
    private val photoMap: LinkedHashMap<Int, GeotaggedPhoto>,
    private val viewModel: LocateMeterViewModel
) : FlowCollector<GeotaggedPhotoUpdate> {
    override suspend fun emit(value: GeotaggedPhotoUpdate) {
        with(viewModel) {
            when (value) {
                is GeotaggedPhotoUpdate.PhotoAvailable -> {
                    // A repeated id keeps its insertion position in the map; only the value
                    // changes.
                    photoMap[value.photo.photoId] = value.photo
                    updatePhotoStates(photoMap)
                }

                is GeotaggedPhotoUpdate.PhotoUpdated -> {
                    photoMap[value.photo.photoId] = value.photo
                    updatePhotoStates(photoMap)

                    val selectedPhoto = selectedPhotoState.value
                    // Refreshes the selected photo only when it is the one updated, so the
                    // selection shows the new data.
                    if (selectedPhoto != null && selectedPhoto.photoId == value.photo.photoId) {
                        selectedPhotoState.value = value.photo
                    }
                }

                is GeotaggedPhotoUpdate.LoadingStateChanged -> {
                    photoMetadataLoadingState.value =
                        PhotoMetadataLoadingState(
                            value.isLoading,
                            value.pendingCount
                        )
                }
            }
        }
    }
}
