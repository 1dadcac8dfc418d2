package com.norvezo.ui.containers

import com.norvezo.domain.IRemoteGlideModelLoader

// Loads the thumbnail of the image whose id matches the given one
internal class AllPhotosThumbnailLoader(private val images: List<IRemoteGlideModelLoader>) : suspend (Int) -> Any? {
    /**
     * Throws NoSuchElementException when no image has this id; with duplicate ids the first one
     * wins.
     */
    override suspend operator fun invoke(imageId: Int): Any? =
        images.first { it.imageId == imageId }.loadThumbnailModel()
}
