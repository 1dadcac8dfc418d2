/*
 * Suspending loads of untyped, nullable thumbnail and full-size models for one image id.
 */
package com.norvezo.domain

interface IRemoteGlideModelLoader {
    val imageId: Int
    suspend fun loadThumbnailModel(): Any?
    suspend fun loadFullSizeModel(): Any?
}
