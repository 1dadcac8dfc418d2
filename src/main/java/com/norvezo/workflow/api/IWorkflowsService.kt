/*
 * Declares suspending photo save, edit and delete calls, a network attributes fetch, and a
 * synchronous lookup of image references for a given mid.
 */
package com.norvezo.workflow.api

import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.ReviewNewPhotoResult

interface IWorkflowsService {

    suspend fun savePhoto(mid: Int, reviewNewPhotoResult: ReviewNewPhotoResult): ILocalImage

    suspend fun getNetworkWorkflowsAttributes(): String

    fun lookupMeterImageReferences(mid: Int): Map<String, ILocalImage>

    /**
     * Unlike savePhoto, the result is nullable, so callers must handle edits that produce no
     * image.
     */
    suspend fun editPhoto(mid: Int, result: EditPhotoResult): ILocalImage?

    suspend fun deletePhoto(photoId: Long): Boolean
}
