package com.norvezo.syvivik.viewmodel.injected

import android.net.Uri
import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.domain.formdata.SubmittedPhotoUri

/**
 * Consolidates photo management into a single task, removing the conditionals from the VM.
 */
internal interface IReaderPhotoRepo {
    /**
     * Category and comment are optional, and the result is nullable.
     */
    suspend fun requestSavePhoto(mid: Int, submittedPhotoUri: SubmittedPhotoUri, photoComment: String?, photoCategory: Int?): ILocalImage?
    suspend fun requestEditPhoto(mid: Int, photoId: Int, photoCategoryId: Int?, photoComment: String?): ILocalImage?
    suspend fun requestDeleteExistingPhoto(photoId: Int): Boolean

    /**
     * A temp photo is addressed by its Uri, while existing photos are addressed by photoId.
     */
    suspend fun requestDiscardTempPhoto(uri: Uri): Boolean
}
