package com.norvezo.reader.syvivik

import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.utils.GlidePhotoUtils
import com.norvezo.domain.IRemoteGlideModelLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a photo model for Glide: the downloaded file if it exists,
 * otherwise a url for the resized photo.
 */
data class RemoteModelLoaderRemote(
    override val imageId: Int,
    val norvezoApi: NorvezoApi
): IRemoteGlideModelLoader {

    /**
     * Same as the thumbnail loader but passes -1 for width and height instead of 300. A null uri
     * throws from the !!.
     */
    override suspend fun loadFullSizeModel(): Any = withContext(Dispatchers.IO) {
        // first try to get the file from the file system
        PhotoDao.fileForDownloadedPhoto(imageId)?.takeIf { file ->
            file.exists()
        } ?: run {
            //try to get url
            norvezoApi.getResizedPhotoUri(
                imageId,
                -1,
                -1)!!
                .let { uri -> GlidePhotoUtils.convertPhotoUrlToGlideUrl(uri) }
        }
    }

    /**
     * A downloaded file that exists is returned first, so the network is not used for it;
     * otherwise a 300 by 300 resized photo url.
     */
    override suspend fun loadThumbnailModel(): Any = withContext(Dispatchers.IO) {
        // first try to get the file from the file system
        PhotoDao.fileForDownloadedPhoto(imageId)?.takeIf { file ->
            file.exists()
        } ?: run {
            //try to get url
            norvezoApi.getResizedPhotoUri(
                imageId,
                300,
                300)!!
                .let { uri -> GlidePhotoUtils.convertPhotoUrlToGlideUrl(uri) }
        }
    }

}
