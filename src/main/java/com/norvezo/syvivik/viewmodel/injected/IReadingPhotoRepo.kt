/*
 * Declares suspending photo operations keyed by reading and photo ids: saving a submitted photo
 * returns its stored image model, editing returns nothing, and deleting or discarding reports a
 * Boolean.
 */
package com.norvezo.syvivik.viewmodel.injected

import android.net.Uri
import com.norvezo.domain.ILocalImageModel
import com.norvezo.syvivik.domain.formdata.SubmittedPhotoUri

interface IReadingPhotoRepo {
    suspend fun requestSavePhoto(mid: Int, submittedPhotoUri: SubmittedPhotoUri, photoComment: String, photoCategory: Int?) : ILocalImageModel
    suspend fun requestEditPhoto(mid: Int, photoId: Int, photoCategoryId: Int?, photoComment: String)
    suspend fun requestDeleteExistingPhoto(photoId: Int) : Boolean
    suspend fun requestDiscardTempPhoto(uri: Uri) : Boolean
}
