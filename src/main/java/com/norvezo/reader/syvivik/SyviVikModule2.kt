/*
 * Hand-written providers. The remote image loaders share one NorvezoApi, while the photo
 * repository and photo capture host providers return the given implementation typed as its
 * interface.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.ReaderApplication
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.domain.IRemoteGlideModelLoader
import app.garralin.PhotoRepository
import radiomodels.RdcPhotoCaptureHost

object SyviVikModule2 {

    /**
     * Created once when the object is first used, from the application context, so that context
     * must already be available then.
     */
    private val norvezoApi = NorvezoApi(ReaderApplication.getAppContext())
    fun provideModelLoaderForRemoteImage(remoteId: Int): IRemoteGlideModelLoader {
        return RemoteModelLoaderRemote(remoteId, norvezoApi)
    }

    fun providePhotoRepo(readerPhotoRepoImpl: ReaderPhotoRepoImpl): PhotoRepository {
        return readerPhotoRepoImpl
    }

    fun provideRdcPhotoCaptureHost(impl: MeterPhotoSaver): RdcPhotoCaptureHost {
        return impl
    }

}
