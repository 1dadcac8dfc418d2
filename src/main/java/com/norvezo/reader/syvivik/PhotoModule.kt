/*
 * Dagger module that binds the photo repository as a singleton and builds remote image model
 * loaders, all sharing one API client.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.ReaderApplication
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.syvivik.viewmodel.injected.IReaderPhotoRepo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PhotoModule {

    /**
     * Created when the object is first initialised, so the application context must already be
     * available at that point.
     */
    private val norvezoApi = NorvezoApi(ReaderApplication.getAppContext())
    @Provides
    @Singleton
    fun providePhotoRepo(readerPhotoRepoImpl: ReaderPhotoRepoImpl): IReaderPhotoRepo
            = readerPhotoRepoImpl

    const val THUMBNAIL_WIDTH = 300
    const val THUMBNAIL_HEIGHT = 300

    fun provideModelLoaderForRemoteImage(photoId: Int): IRemoteGlideModelLoader
            = RemoteModelLoaderRemote(photoId, norvezoApi)
}
