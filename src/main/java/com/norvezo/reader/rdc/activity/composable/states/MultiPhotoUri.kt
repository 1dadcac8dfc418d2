/*
 * Wraps a persistent list of photo URI states; adding returns a new instance, and orEmpty gives an
 * empty one for a null receiver.
 */
package com.norvezo.reader.rdc.activity.composable.states

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

// Immutable collection of photo URIs
data class MultiPhotoUri(
    val photoUris: PersistentList<PhotoUriState>,
) {
    /**
     * Appends at the end and leaves this instance unchanged.
     */
    operator fun plus(other: PhotoUriState): MultiPhotoUri =
        copy(photoUris = photoUris.add(other))
    val isEmpty: Boolean get() = photoUris.isEmpty()
    fun size(): Int = photoUris.size

    companion object {
        fun MultiPhotoUri?.orEmpty(): MultiPhotoUri =
            this ?: MultiPhotoUri(persistentListOf())
    }

}
