/*
 * Calling the instance suspends on the stored loader's loadThumbnailModel and hands back its
 * untyped result unchanged.
 */
package com.norvezo.syvivik.composable

import com.norvezo.domain.IRemoteGlideModelLoader

/** Bound reference to IRemoteGlideModelLoader.loadThumbnailModel. */
private class ThumbnailModelLoaderReference3(private val receiver: IRemoteGlideModelLoader) {
    suspend operator fun invoke(): Any? = receiver.loadThumbnailModel()
}
